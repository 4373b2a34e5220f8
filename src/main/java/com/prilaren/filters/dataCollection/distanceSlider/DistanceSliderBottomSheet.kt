/*
 * Renders a distance-filter bottom sheet in Jetpack Compose. The user chooses between a miles
 * slider, their state, their country or anywhere, and the choice is written back through the
 * distance view model. Two entry wrappers adapt the admirer and potentials screens to one shared
 * DistanceSliderBottomSheet, which observes the view model's LiveData, registers back-press, title
 * and icon on the data collector once, and builds the callbacks that LocalScreen invokes.
 * LocalScreen holds the selected search type as local state and maps each button tap to a set of
 * flag callbacks followed by updateFilters. InternalSlider maps miles onto a 0..1 track on a
 * two-segment scale and commits to the view models only when a drag ends.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import android.app.Activity
import android.location.Geocoder
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prilaren.R
import java.util.Locale
import com.prilaren.getMilesText
import com.prilaren.getSearchRadiusText
import com.prilaren.composables.AppPreview
import com.prilaren.composables.Card
import com.prilaren.composables.extensions.overrideParentHorizontalPadding
import com.prilaren.composables.navGraphs.AdmirerFiltersNavGraph
import com.prilaren.dataobjects.DistanceFilterType
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.distancePrefScreen
import com.prilaren.filters.FiltersViewModelInterface.Filters
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectingViewModel
import com.prilaren.filters.dataCollection.dataCollector.FiltersDataCollector
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.filters.dataCollection.doubleThumbedSlider.SpeedDatingDoubleThumbedBottomSheetViewModel
import com.prilaren.helper.abTests.AbTestViewModel
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel
import timber.log.Timber

/**
 * Entry point for the admirer filters flow. It passes no speed-dating view models and a false
 * landing flag, so the updateFilters callback built below always takes its vm.updateFilters
 * branch. Premium completion is a no-op here.
 */
@AdmirerFiltersNavGraph(start = true)
@Composable
fun AdmirerDistanceSliderBottomSheet(
    vm: DistanceFilterViewModelInterface,
    openWardhop: () -> Unit,
    admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel,
    dataCollectingViewModel: FiltersDataCollector,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
){
    // Passing null for both speed-dating view models means every speedDatingViewModel call in the
    // shared sheet is skipped. The fallbacks from the current filters or the data collector are
    // used instead.
    DistanceSliderBottomSheet(
        vm = vm,
        seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
        openWardhop = openWardhop,
        onPremiumCompletion = {},
        speedDatingViewModel = null,
        admirerDoubleThumbedBottomSheetViewModel = admirerDoubleThumbedBottomSheetViewModel,
        isOnSpeedDatingLandingScreen = false,
        speedDatingDoubleThumbedBottomSheetViewModel = null,
        dataCollectingViewModel = dataCollectingViewModel
    )
}

/**
 * NOTE: The proliferation of functionality on this screen means that it can be passed in a type of DataCollectingViewModel
 */
@Composable
fun PotentialsDistanceSliderBottomSheet(
    vm: DistanceFilterViewModelInterface,
    openWardhop: () -> Unit,
    onPremiumCompletion: () -> Unit,
    isOnSpeedDatingLandingScreen: Boolean,
    dataCollectingViewModel: ApplyFiltersDataCollectingViewModel,
    speedDatingViewModel: SpeedDatingViewModel?,
    speedDatingDoubleThumbedBottomSheetViewModel: SpeedDatingDoubleThumbedBottomSheetViewModel?,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
){
    // Leaves the admirer view model null, so countries and ages in the non-landing branch fall
    // back to the data collector's countries and agePreference.
    DistanceSliderBottomSheet(
        vm = vm,
        openWardhop = openWardhop,
        onPremiumCompletion = onPremiumCompletion,
        isOnSpeedDatingLandingScreen = isOnSpeedDatingLandingScreen,
        speedDatingViewModel = speedDatingViewModel,
        speedDatingDoubleThumbedBottomSheetViewModel = speedDatingDoubleThumbedBottomSheetViewModel,
        admirerDoubleThumbedBottomSheetViewModel = null,
        dataCollectingViewModel = dataCollectingViewModel as FiltersDataCollector,
        seeWhoLikesMeViewModel = seeWhoLikesMeViewModel
    )
}

/**
 * Shared body for both wrappers. It turns view-model LiveData into plain values, wires every user
 * action to the view models, and delegates layout to LocalScreen. The screen parameter supplies
 * the header title and icon and defaults to distancePrefScreen.
 */
@Composable
fun DistanceSliderBottomSheet(
    vm: DistanceFilterViewModelInterface,
    screen: ProfileScreen = distancePrefScreen,
    openWardhop: () -> Unit,
    onPremiumCompletion: () -> Unit,
    isOnSpeedDatingLandingScreen: Boolean = false,
    speedDatingViewModel: SpeedDatingViewModel?,
    admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel?,
    speedDatingDoubleThumbedBottomSheetViewModel: SpeedDatingDoubleThumbedBottomSheetViewModel?,
    dataCollectingViewModel: FiltersDataCollector,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
) {
    // Each observeAsState subscribes for the lifetime of this composition, so any LiveData change
    // recomposes the sheet with fresh values.
    val premiumBalanceModel by vm.premiumBalanceModel.observeAsState()
    val distanceText by vm.distanceText.observeAsState()
    // Falls back to 10 when no miles are published yet. That is the slider's minimum, so
    // InternalSlider then starts at track position 0.
    val miles = vm.miles.observeAsState().value?.value ?: 10
    val user = vm.user.observeAsState().value?.value

    // When the filters LiveData is empty, an all-null Filters object from makeFiltersObj stands
    // in. The code below can then read its flags without null checks on the object itself.
    val filters = vm.filters.observeAsState().value?.value ?: vm.makeFiltersObj(null, null, null, null, null, null)

    // Keyed on Unit, so this runs once when the sheet enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit){
        // The back-press handler reports the filters value captured when this effect ran,
        // converted with toResult, to the data collector's onBackPressed.
        dataCollectingViewModel.onDataCollectionBackPressedAlternative = {
            dataCollectingViewModel.onBackPressed(
                filters.toResult()
            )
        }
        // The title is set only when the screen defines a header title. Admirer filters then
        // always show the distance-specific string in place of the screen's own title.
        screen.headerTitleId?.let {
            dataCollectingViewModel.setTitle(if(vm.type == DistanceFilterType.ADMIRERS ){
                R.string.distance_search_filter_by_distance
            } else {
                it
            })
        }
        screen.headerIcon30Id?.let { dataCollectingViewModel.setIcon(it) }
    }

    // Speed-dating mode hides the GLOBAL option in LocalScreen and changes how the initial search
    // type and distance text are chosen.
    val isSpeedDating = vm.type == DistanceFilterType.SPEED_DATING

    val res = vm.res
    // An empty string is shown in the traveling card when the user or the user's location string
    // is absent.
    val wardhopText = user?.locationString ?: ""
    // The traveling card and paywall section are shown for every filter type except ADMIRERS.
    val wardhopVisibility = vm.type != DistanceFilterType.ADMIRERS

    LocalScreen(
        vm = vm,
        distanceText = distanceText?.value ?: "",
        miles = miles,
        isInSpeedDating = isSpeedDating,
        filters = filters,
        user = user,
        res = res,
        updateFilters = {
            if (speedDatingViewModel != null && isOnSpeedDatingLandingScreen) {
                // Speed-dating landing branch: the filters are kept locally (vm's own state, which
                // the flag callbacks below have already updated before updateFilters runs).
                vm.updateFiltersLocally { _ ->
                    Filters()
                }
            } else {
                // Non-landing branch: vm saves its filters; the string argument is passed as a
                // source tag.
                vm.updateFilters("DistanceSliderBottomSheet.updateFilters") { _ ->
                    Filters(
                        distanceOff = filters.distanceOff,
                        searchByCountry = filters.searchByCountry,
                        searchByState = filters.searchByState
                    )
                }
            }
        },
        setMilesToVm = {
            vm.addMiles(it, "setMiles")
        },
        reverseGeoCode =  { vm.reverseGeo(it)},
        onSearchByCountryChanged = {
            speedDatingViewModel?.addSearchByCountry(it)
            vm.onSearchByCountryChanged(it)
        },
        onSearchByStateChanged = {
            speedDatingViewModel?.addSearchByState(it)
            vm.onSearchByStateChanged(it)
        },
        onDistanceTextChange = {
            vm.addDistanceText(it)
        },
        onImperialDistanceFilterChanged = { miles ->
            speedDatingViewModel?.addMiles(miles)
            vm.onImperialDistanceFilterChanged(miles)
        },
        onDistanceOffChanged = { distanceOff ->
            vm.onDistanceOffChanged(distanceOff)
        },
        premiumBalanceModel = premiumBalanceModel?.value,
        wardhopIsVisible = wardhopVisibility,
        wardHopText = wardhopText,
        openWardhop = remember(openWardhop) { { openWardhop() } },
        onPremiumPurchaseComplete = {
            onPremiumCompletion()
            seeWhoLikesMeViewModel.setPremiumEnabled(true)
            vm.getPremium()
        },
    )
}

@Composable
private fun LocalScreen(
    vm: DistanceFilterViewModelInterface,
    distanceText: String,
    miles: Int,
    isInSpeedDating: Boolean,
    filters: Filters,
    user: DistanceFilterViewModelInterface.User?,
    res: ResourceProvider,
    updateFilters: () -> Unit,
    setMilesToVm: (Int) -> Unit,
    reverseGeoCode: (Geocoder) -> Unit,
    onSearchByCountryChanged: (Boolean) -> Unit,
    onSearchByStateChanged: (Boolean) -> Unit,
    onDistanceTextChange: (String) -> Unit,
    onImperialDistanceFilterChanged: (Int) -> Unit,
    onDistanceOffChanged: (Boolean) -> Unit,
    premiumBalanceModel:PremiumBalanceModel?,
    abTestViewModel: AbTestViewModel = viewModel(),
    wardhopIsVisible: Boolean,
    wardHopText: String,
    openWardhop: () -> Unit,
    onPremiumPurchaseComplete: () -> Unit,
){
    // Wraps the layout in AppPreview. Below, a heading, a row of search-type buttons, the chosen
    // type's detail, and optionally the traveling card are stacked top to bottom.
    AppPreview {
        Column(
            modifier = Modifier.padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = if (vm.type == DistanceFilterType.SPEED_DATING) {
                    stringResource(R.string.filters_distance_question)
                } else {
                    stringResource(id = R.string.distance_search_search_type)
                },
                modifier = Modifier.padding(
                    start = AppTheme.spaces.xxL,
                    top = AppTheme.spaces.large,
                    bottom = AppTheme.spaces.large
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.subtitle3
            )
            // remember has no keys, so the initial type is derived from the filters only once.
            // Later filter changes do not reset a selection the user made. Precedence is state,
            // then country, then distanceOff. For example, searchByState and searchByCountry both
            // true gives STATE.
            var searchType by remember {
                mutableStateOf(
                    if (isInSpeedDating) {
                        // In speed dating, distanceOff is not consulted, so GLOBAL can never be
                        // the initial type there. This matches the hidden GLOBAL button.
                        when {
                            filters.searchByState == true -> DistanceSearchType.STATE
                            filters.searchByCountry == true -> DistanceSearchType.COUNTRY
                            else -> DistanceSearchType.SLIDER
                        }
                    } else {
                        when {
                            filters.searchByState == true -> DistanceSearchType.STATE
                            filters.searchByCountry == true -> DistanceSearchType.COUNTRY
                            filters.distanceOff == true -> DistanceSearchType.GLOBAL
                            else -> DistanceSearchType.SLIDER
                        }
                    }
                )
            }
            // Each button gets weight 1, so the visible buttons share the row width equally
            // whether three or four are shown. IntrinsicSize.Min bounds the row height by its
            // children's intrinsic heights.
            Row(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 30.dp).height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.Top,
            ){
                val context = LocalContext.current
                DistanceSearchType.values().forEach {
                    // The STATE button appears only when vm.canSortByState() is true. The GLOBAL
                    // button appears only outside speed dating.
                    if(it != DistanceSearchType.STATE || vm.canSortByState()) {
                        if(it != DistanceSearchType.GLOBAL || !isInSpeedDating) {
                            DistanceSearchTypeButton(
                                modifier = Modifier.weight(1f, true),
                                selectedSearchType = searchType,
                                type = it,
                                hasSearchByState = abTestViewModel.getSearchByStateABTestEnabled(),
                                title = vm.getTitle(it),
                                onClick = {
                                    searchType = it
                                    when (it) {
                                        // Anywhere: turns distance off, clears both location
                                        // flags, and pushes 1000 miles, the slider's maximum.
                                        DistanceSearchType.GLOBAL -> {
                                            onDistanceOffChanged(true)
                                            onSearchByCountryChanged(false)
                                            onSearchByStateChanged(false)
                                            onImperialDistanceFilterChanged(1000)
                                        }
                                        DistanceSearchType.STATE -> {
                                            // Country and state searches need the user's region:
                                            // vm reverse-geocodes the user's location.
                                            reverseGeoCode(Geocoder(context, Locale.getDefault()))
                                            // The three flag callbacks forward to the speed-dating
                                            // view model, when present, and to vm. They run before
                                            // updateFilters so the rebuilt Filters reads the new
                                            // flags.
                                            onDistanceOffChanged(false)
                                            onSearchByCountryChanged(false)
                                            onSearchByStateChanged(true)
                                        }
                                        // Same geo lookup as STATE, but it sets the country flag
                                        // and clears the state flag.
                                        DistanceSearchType.COUNTRY -> {
                                            reverseGeoCode(Geocoder(context, Locale.getDefault()))
                                            onDistanceOffChanged(false)
                                            onSearchByCountryChanged(true)
                                            onSearchByStateChanged(false)
                                        }
                                        // Back to the slider: clears every flag but leaves the
                                        // miles value untouched, so the previous distance remains
                                        // in effect.
                                        DistanceSearchType.SLIDER -> {
                                            onDistanceOffChanged(false)
                                            onSearchByCountryChanged(false)
                                            onSearchByStateChanged(false)
                                        }
                                    }
                                    updateFilters()
                                },
                            )
                        }
                    }
                }
            }
            val context = LocalContext.current
            // Bottom padding depends on both the card and the selected type. For example, card
            // visible with SLIDER gives 20dp, and card hidden with COUNTRY gives 50dp.
            Column(
                modifier = Modifier.padding(bottom = if(wardhopIsVisible) (if(searchType == DistanceSearchType.SLIDER) 20.dp else 40.dp) else (if(searchType == DistanceSearchType.SLIDER) 30.dp else 50.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The "show other profiles" caption appears above the fixed location labels but
                // not above the slider.
                if(searchType != DistanceSearchType.SLIDER) {
                    Text(
                        text = stringResource(id = R.string.distance_search_show_other_profiles),
                        modifier = Modifier.padding(
                            start = AppTheme.spaces.xxL,
                            top = AppTheme.spaces.large
                        ),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.subtitle3
                    )
                }

                when (searchType) {
                    DistanceSearchType.SLIDER -> {
                        InternalSlider(
                            distanceText = distanceText,
                            miles = miles.toDouble(),
                            isInSpeedDating = isInSpeedDating,
                            searchByCountry = filters.searchByCountry == true,
                            anywhereInTheWorld = filters.distanceOff == true,
                            provider = res,
                            updateFilters = updateFilters,
                            setMilesToVm = setMilesToVm,
                            onDistanceTextChange = onDistanceTextChange,
                            onMilesChanged = onImperialDistanceFilterChanged
                        )
                    }
                    DistanceSearchType.COUNTRY -> {
                        // Shows the user's country, or a generic "within country" string when the
                        // user or the country is missing.
                        Text(
                            text = user?.country ?: stringResource(id = R.string.within_country),
                            modifier = Modifier.padding(
                                start = AppTheme.spaces.xxL,
                                top = AppTheme.spaces.medium
                            ),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.heading6
                        )
                    }
                    DistanceSearchType.STATE -> {
                        // Shows the user's admin area, or nothing when the user or the admin area
                        // is missing.
                        Text(
                            text = user?.adminArea ?: "",
                            modifier = Modifier.padding(
                                start = AppTheme.spaces.xxL,
                                top = AppTheme.spaces.medium
                            ),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.heading6
                        )
                    }
                    DistanceSearchType.GLOBAL -> {
                        Text(
                            text = stringResource(id = R.string.distance_search_anywhere),
                            modifier = Modifier.padding(
                                start = AppTheme.spaces.xxL,
                                top = AppTheme.spaces.medium
                            ),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.heading6
                        )
                    }
                }
            }

            // The traveling card and its paywall launcher exist only when wardhopIsVisible, which
            // is never true for admirers.
            if(wardhopIsVisible) {
                // Remembered per onPremiumPurchaseComplete so the launcher keeps a stable
                // callback. Only a RESULT_OK return from the launched activity triggers the
                // completion chain; cancelled or other results are ignored.
                val onPaywallResult =
                    remember(onPremiumPurchaseComplete) {
                        { result: androidx.activity.result.ActivityResult ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                // In the shared sheet, this chain runs the caller's completion,
                                // sets premiumEnabled on the see-who-likes-me view model, then
                                // calls vm.getPremium().
                                onPremiumPurchaseComplete()
                            }
                        }
                    }
                // Registered at composition time, as the Activity Result API requires, rather than
                // inside the click handler.
                val paywallLauncher =
                    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), onPaywallResult)
                val perkItemText = stringResource(id = R.string.premium_travel_premium_travel)

                Card(
                    Modifier
                        .padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL, bottom = 30.dp),
                    AppTheme.colors.primary,
                    Color.Transparent,
                    1.dp,
                    AppTheme.shapes.large
                ) {
                    // Tapping the card opens the wardhop flow with premium, else the paywall through
                    // the launcher (the tree's Ward Hop item).
                    with(WardhopColumnContent(
                        wardHopText = wardHopText,
                        premiumBalanceModel = premiumBalanceModel,
                        openWardhop = openWardhop,
                        context = context,
                        startingSlide = perkItemText,
                        paywallResultLauncher = paywallLauncher)) { Content() }
                }
            }
        }
    }
}

/**
 * Owns the drag state for the miles slider. While dragging, only local state changes. The new
 * distance reaches the view models once, when the drag finishes.
 */
@Composable
private fun InternalSlider(
    distanceText: String,
    miles: Double,
    isInSpeedDating: Boolean,
    searchByCountry: Boolean,
    anywhereInTheWorld: Boolean,
    provider: ResourceProvider,
    updateFilters: () -> Unit,
    setMilesToVm: (Int) -> Unit,
    onDistanceTextChange: (String) -> Unit,
    onMilesChanged: (Int) -> Unit,
){
    // Both conversions use the two-segment scale, never the linear one. For example, 30 miles
    // gives 0.5 × 20 / 40 = 0.25.
    val initialSliderPosition = convertMilesToSliderPosition(miles, false)
    // Both states are remembered without keys, so they keep the first miles value even if the
    // caller later passes a different one. The slider restarts from the new value only after it
    // leaves and re-enters composition.
    var sliderPosition by remember { mutableStateOf(initialSliderPosition) }
    var newDistance by remember { mutableStateOf(miles.toInt()) }
    // The distance text is recomputed from newDistance on every recomposition and sent out through
    // onDistanceTextChange. The label below shows the distanceText parameter, which the caller
    // supplies from the view model.
    if(isInSpeedDating) {
        val distText = getSearchRadiusText(
            true,
            provider,
            newDistance,
            false,
            false,
            false
        )
        onDistanceTextChange(distText)
    } else {
        // Outside speed dating, the text also reflects the current country and anywhere flags, not
        // only the number of miles.
        setDistanceTexts(
            progress = newDistance,
            res = provider,
            searchByCountry = searchByCountry,
            anywhereInTheWorld = anywhereInTheWorld,
            onDistanceTextChange = onDistanceTextChange
        )
    }
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.spaces.xL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val sliderColors = SliderDefaults.colors(
            thumbColor = AppTheme.colors.secondary,
            activeTrackColor = AppTheme.colors.secondary,
            inactiveTrackColor = AppTheme.colors.grey200
        )
        Text(
            text = distanceText,
            modifier = Modifier.padding(top = AppTheme.spaces.m),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle3
        )

        // The track always runs from 0 to 1, and the conversion functions translate it to miles.
        // For example, dragging to 0.75 gives 50 + 950 × 0.5 = 525 miles.
        Slider(
            value = sliderPosition.toFloat(),
            onValueChange = {
                sliderPosition = it.toDouble()
                newDistance = convertSliderPositionToMiles(it.toDouble(), false).toInt()
            },
            modifier = Modifier
                .fillMaxWidth()
                .overrideParentHorizontalPadding(6.dp)
                .padding(bottom = AppTheme.spaces.s),
            valueRange = 0f..1f,
            onValueChangeFinished = {
                onMilesChanged(newDistance)
                setMilesToVm(newDistance)
                updateFilters()
            },
            colors = sliderColors
        )
    }
}

/**
 * Chooses the label for non-speed-dating searches. Anywhere wins over country when both flags are
 * set. When neither is set, the text is the miles text for progress.
 */
private fun setDistanceTexts(progress: Int, res: ResourceProvider, searchByCountry: Boolean, anywhereInTheWorld: Boolean, onDistanceTextChange: (String) -> Unit){
    onDistanceTextChange(
        if (!searchByCountry && !anywhereInTheWorld) {
            getMilesText(res, progress)
        } else if(anywhereInTheWorld){
            res.getString(R.string.anywhere_in_the_world)
        }else {
            res.getString(R.string.within_country)
        }
    )

}

/**
 * Maps miles onto a 0..1 track with a knee at 50 miles. The first half covers 10 to 50 miles and
 * the second half covers 50 to 1000 miles, giving finer control at short range. For example, 10
 * gives 0, 50 gives 0.5, and 1000 gives 1.
 */
private fun convertMilesToSliderPosition(miles: Double, isLinear: Boolean): Double {
    Timber.d("distanceBug1234 miles $miles")
    val min = 10.0
    val mid = 50.0
    val max = 1000.0

    return if (isLinear) {
        miles / max
    } else {
        // Values up to 50 miles use the lower segment. For example, 20 miles gives 0.5 × 10 / 40 =
        // 0.125.
        if (miles <= mid) {
            0.5 * (miles - min) / (mid - min)
        } else {
            // Upper segment. For example, 525 miles gives 0.5 + 0.5 × 475 / 950 = 0.75.
            0.5 + 0.5 * (miles - mid) / (max - mid)
        }
    }
}

/**
 * Inverse of the two-segment mapping above: track 0 gives 10 miles, 0.5 gives 50, and 1 gives
 * 1000.
 */
private fun convertSliderPositionToMiles(sliderValue: Double, isLinear: Boolean): Double {
    val min = 10.0
    val mid = 50.0
    val max = 1000.0

    return if (isLinear) {
        min + sliderValue * (max - min)
    } else {
        // Position 0.5 belongs to the lower segment and yields exactly 50, so the two halves meet
        // without a jump.
        if (sliderValue <= 0.5) {
            min + (mid - min) * (sliderValue / 0.5)
        } else {
            // For example, position 0.9 gives 50 + 950 × 0.8 = 810 miles.
            mid + (max - mid) * ((sliderValue - 0.5) / 0.5)
        }
    }
}
