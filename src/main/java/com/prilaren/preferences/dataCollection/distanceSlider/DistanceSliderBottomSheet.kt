/*
 * Lets the user pick how far away profiles may be, using an XML seek bar whose positions stand for
 * miles plus two top bands, one for searching within the country and one for anywhere in the
 * world. AdmirerDistanceSliderBottomSheet reads the view model's LiveData and filters, registers
 * back press, title and icon with the data collecting view model, and hands state and callbacks to
 * LocalScreen. setUpDistanceSeekBarImperial attaches a listener to the slider. While dragging, it
 * stores a clamped position and refreshes the label through setDistanceTexts and getActualMiles.
 * On release it sets the country and distance-off flags, converts the range in
 * onStopTrackingImperialSearchRange, and then triggers the filters update.
 */
package com.prilaren.preferences.dataCollection.distanceSlider

import android.content.Context
import android.location.Geocoder
import android.widget.SeekBar
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.CommonComponentActionItem
import com.prilaren.composables.XMLView
import com.prilaren.composables.navGraphs.AdmirerFiltersNavGraph
import com.prilaren.composables.navGraphs.FiltersNavGraph
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.DistancePrefData
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.distancePrefScreen
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectingViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.ui.view.DistanceSeekBar
import java.util.Locale
import timber.log.Timber

@FiltersNavGraph
@Composable
fun DistanceSliderBottomSheet(
    vm: DistanceSliderBottomSheetViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
) {
}

/**
 * Start screen of the admirer filters graph; wires the distance view model, the age sheet view
 * model and the premium state into LocalScreen.
 */
@AdmirerFiltersNavGraph(start = true)
@Composable
fun AdmirerDistanceSliderBottomSheet(
    vm: AdmirerDistanceSliderBottomSheetViewModel,
    screen: ProfileScreen = distancePrefScreen,
    admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel,
    dataCollectingViewModel: ApplyFiltersDataCollectingViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
) {
    // Keyed on Unit, so the back handler, title and icon are set once when the sheet first enters
    // composition, not on each recomposition.
    LaunchedEffect(Unit) {
        // A back press resets the data collecting view model's filters first and then this view
        // model's filters.
        dataCollectingViewModel.onDataCollectionBackPressedAlternative = {
            dataCollectingViewModel.resetFiltersOnBackPress.invoke()
            vm.resetAllFilters()
        }
        screen.headerTitleId?.let {
            dataCollectingViewModel.setTitle(it)
        }
        screen.headerIcon30Id?.let {
            dataCollectingViewModel.setIcon(it)
        }
    }
    // Each observed value is null until its LiveData emits, which is why the LocalScreen arguments
    // fall back to an empty text, progress 10 and a null model.
    val premiumBalanceModel by vm.premiumBalanceModel.observeAsState()
    val distanceText by vm.distanceText.observeAsState()
    val searchRange by vm.searchRange.observeAsState()
    // Remembered so it survives recompositions; LocalScreen turns it off after pushing the stored
    // range into the slider the first time.
    val (shouldSetSeekBarInitValues, setShouldSetSeekBarInitValues) = remember { mutableStateOf(true) }
    val searchByCountry = vm.filters.searchByCountry ?: false
    // With no stored range and no country flag this is true. Otherwise distanceOff decides, with
    // null meaning false: range 500, country null, distanceOff null gives false.
    val anywhereInTheWorld =
        if (vm.filters.searchRange == null &&
            (vm.filters.searchByCountry == null || vm.filters.searchByCountry == false)
        ) {
            true
        } else vm.filters.distanceOff ?: false

    // After the distance is saved, the age sheet reloads the stored filters and the filters list
    // gets the new distance.
    fun AdmirerDoubleThumbedBottomSheetViewModel.navigateBackWithFilters() {
        getFilters()
        // The range and flags are read from vm.filters when the callback runs, not when the sheet
        // was composed.
        dataCollectingViewModel.onDataChanged(DistancePrefData(vm.filters.searchRange, vm.filters.searchByCountry, vm.filters.distanceOff))
    }

    LocalScreen(
        distanceText = distanceText?.value ?: "",
        progress = searchRange?.value ?: 10,
        searchByCountry = searchByCountry,
        anywhereInTheWorld = anywhereInTheWorld,
        provider = vm.res,
        onChangeDistanceFilters = {
            vm.updateAdmirerFilters {
                // with puts the admirer view model in scope as receiver, so the local extension
                // defined above can be called on it.
                with(admirerDoubleThumbedBottomSheetViewModel) {
                    navigateBackWithFilters()
                }
            }
        },
        setProgress = {
            vm.addSearchRange(it)
        },
        shouldSetSeekBarInitValues = shouldSetSeekBarInitValues,
        reverseGeoCode = { vm.reverseGeo(it) },
        onSearchByCountry = {
            vm.onSearchByCountryChanged(it)
        },
        onDistanceTextChange = {
            vm.addDistanceText(it)
        },
        onImperialDistanceFilterChanged = { value ->
            vm.onImperialDistanceFilterChanged(value)
        },
        onDistanceOffChanged = {
            vm.onDistanceOffChanged(it)
        },
        setShouldSetSeekBarInitValues = setShouldSetSeekBarInitValues,
        model = premiumBalanceModel?.value,
        wardhopIsVisible = false,
        wardHopText = "todo wardhop text",
        openWardhop = {},
        onPremiumPurchaseComplete = {
            seeWhoLikesMeViewModel.setPremiumEnabled(true)
            vm.getPremium()
        }
    )

}

@Composable
private fun LocalScreen(
    distanceText: String,
    progress: Int,
    searchByCountry: Boolean,
    anywhereInTheWorld: Boolean,
    provider: ResourceProvider,
    onChangeDistanceFilters: () -> Unit,
    setProgress: (Int) -> Unit,
    shouldSetSeekBarInitValues: Boolean,
    reverseGeoCode: (Geocoder) -> Unit,
    onSearchByCountry: (Boolean) -> Unit,
    onDistanceTextChange: (String) -> Unit,
    onImperialDistanceFilterChanged: (Int) -> Unit,
    onDistanceOffChanged: (Boolean) -> Unit,
    setShouldSetSeekBarInitValues: (Boolean) -> Unit,
    model: PremiumBalanceModel?,
    wardhopIsVisible: Boolean,
    wardHopText: String,
    openWardhop: () -> Unit,
    onPremiumPurchaseComplete: () -> Unit
) {
    AppPreview {
        Column(
            modifier = Modifier.padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.filters_distance_question),
                modifier = Modifier.padding(
                    start = AppTheme.spaces.xxL,
                ),
                style = AppTheme.typography.body4
            )

            Text(
                text = distanceText,
                modifier = Modifier.padding(
                    start = AppTheme.spaces.xxL, top = AppTheme.spaces.large
                ),
                style = AppTheme.typography.subtitle4
            )

            val context = LocalContext.current
            // update runs again on every recomposition, so the slider is set up afresh and a new
            // listener with its own initialSet flag replaces the previous one each time. A view
            // that is not a DistanceSeekBar is left untouched.
            XMLView(
                modifier = Modifier.fillMaxWidth(),
                layoutId = R.layout.item_distance_slider,
                update = { view ->
                    (view as? DistanceSeekBar)?.let { slider ->
                        setUpDistanceSeekBarImperial(
                            slider = slider,
                            searchRadiusMi = progress,
                            maxMiles = 2435f,
                            context = context,
                            res = provider,
                            distanceOffset = 950.0f,
                            step = 20,
                            searchByCountry = searchByCountry,
                            anywhereInTheWorld = anywhereInTheWorld,
                            fiftyMilesBottomRange = 990.0f,
                            onChangeDistanceFilters = onChangeDistanceFilters,
                            onImperialDistanceFilterChanged = onImperialDistanceFilterChanged,
                            onDistanceTextChange = onDistanceTextChange,
                            reverseGeoCode = reverseGeoCode,
                            onSearchByCountry = onSearchByCountry,
                            onDistanceOffChanged = onDistanceOffChanged,
                            setProgress = setProgress,
                        )
                        // Only the first update writes the stored range into the slider. Later
                        // updates skip it, so progress changes that flow back through setProgress
                        // and the view model do not move the thumb under the user's finger.
                        if (shouldSetSeekBarInitValues) {
                            slider.progress = progress
                            setShouldSetSeekBarInitValues(false)
                        }
                    }
                },
            )
            // Only composed when wardhopIsVisible is true. The launcher's result callback is
            // remembered per onPremiumPurchaseComplete and runs it for any result, whatever the
            // result code.
            if (wardhopIsVisible) {
                val paywallResultLauncher =
                    rememberLauncherForActivityResult(
                        contract = ActivityResultContracts.StartActivityForResult(),
                        onResult = remember(onPremiumPurchaseComplete) {
                            { _: ActivityResult -> onPremiumPurchaseComplete() }
                        }
                    )
                val paywallPlacement = stringResource(R.string.premium_travel_premium_travel)

                CommonComponentActionItem(
                    item = ActionItem(
                        R.string.filters_ward_hop_title,
                        null,
                        wardHopText,
                        R.drawable.ic_mutualup_wardhop_50,
                        action2Onclick = {
                            openWardhop()
                        }
                    )
                )
            }
        }
    }
}

/**
 * Slider scale with these constants: 0 to 1000 is 0 to 50 miles in steps of 20, 1001 to 1975 is 51
 * to 1025 miles (position minus 950), 1976 to 2224 is the country band and 2225 to 2435 is the
 * world band.
 */
@Suppress("MagicNumber")
private fun setUpDistanceSeekBarImperial(
    slider: DistanceSeekBar,
    searchRadiusMi: Int,
    maxMiles: Float,
    context: Context?,
    res: ResourceProvider,
    distanceOffset: Float,
    step: Int,
    searchByCountry: Boolean,
    anywhereInTheWorld: Boolean,
    fiftyMilesBottomRange: Float,
    onChangeDistanceFilters: () -> Unit,
    onImperialDistanceFilterChanged: (Int) -> Unit,
    onDistanceTextChange: (String) -> Unit,
    reverseGeoCode: (Geocoder) -> Unit,
    onSearchByCountry: (Boolean) -> Unit,
    onDistanceOffChanged: (Boolean) -> Unit,
    setProgress: (Int) -> Unit
) {
    // The maximum equals the value stored for the world band, so a stored world range puts the
    // thumb at the far end.
    slider.max = maxMiles.toInt()
    // The first label uses the stored flags passed in, not the slider position: a stored country
    // range of 2185 converts to 1235 miles, but the country flag makes the label read within
    // country.
    setDistanceTexts(
        progress = getActualMiles(
            adjustedMiles = searchRadiusMi,
            searchByCountry = 1975,
            distanceOff = 2225,
            step = step,
            distanceOffset = distanceOffset,
            fiftyMilesBottomRange = fiftyMilesBottomRange
        ),
        shouldUseDistanceText = isUsingCustomDistanceOver500Miles(),
        res = res,
        searchByCountry = searchByCountry,
        anywhereInTheWorld = anywhereInTheWorld,
        onDistanceTextChange = onDistanceTextChange
    )
    // Lets the first progress change after setup, for example the initial slider.progress
    // assignment, keep the label written above instead of one derived from the raw position.
    var initialSet = true
    slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            Timber.d("progress:${progress}")
            // adjustedProgress is what gets stored through setProgress and actualProgress is what
            // the label shows. The two flags shadow the parameters, so during a drag the label
            // depends only on the current position.
            var adjustedProgress = progress
            var actualProgress = progress
            var anywhereInTheWorld = false
            var searchByCountry = false
            when {
                // Positions 0 to 9 are stored as 10. The label still uses the raw value, so 5
                // converts to 0 miles and setDistanceTexts raises that to 10.
                progress < 10 -> {
                    adjustedProgress = 10
                }

                // Anywhere from 1976 to 2224 stores 2185. The label gets 1975, which
                // getActualMiles returns unchanged because it matches the sentinel, and the
                // country flag then replaces it with the within-country text.
                progress > 1975 &&
                        progress < 2225 &&
                        progress != 1650 -> {
                    adjustedProgress = 2185
                    actualProgress = 1975
                    searchByCountry = true
                }

                // Since the branch above takes 1976 to 2224, this only matches 2225 and up; 2435
                // is stored and the world flag sets the label.
                progress > 1975 -> {
                    adjustedProgress = 2435
                    actualProgress = 2225
                    anywhereInTheWorld = true
                }
            }
            // Runs on every change, including the first one after setup, so the view model always
            // holds the latest position.
            setProgress(adjustedProgress)
            // Skip updating the distance text for the first progress change after set up
            if (!initialSet) {
                setDistanceTexts(
                    progress = getActualMiles(
                        adjustedMiles = actualProgress,
                        searchByCountry = 1975,
                        distanceOff = 2225,
                        step = step,
                        distanceOffset = distanceOffset,
                        fiftyMilesBottomRange = fiftyMilesBottomRange
                    ),
                    shouldUseDistanceText = false,
                    res = res,
                    searchByCountry = searchByCountry,
                    anywhereInTheWorld = anywhereInTheWorld,
                    onDistanceTextChange = onDistanceTextChange
                )
            } else {
                initialSet = false
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress
            Timber.d("finishing progress:${progress}")
            // These thresholds match onProgressChanged. 2225 and above turns distance off.
            // Values from 1976 to 2224 mean search by country. Everything else clears both flags.
            when {
                progress >= 2225 -> {
                    onDistanceOffChanged(true)
                    onSearchByCountry(false)
                }

                progress > 1975 -> {
                    // The Geocoder uses the device's default locale. Without a context only an
                    // error is logged, and the flags below are still set.
                    context?.let { context ->
                        reverseGeoCode(Geocoder(context, Locale.getDefault()))
                    } ?: Timber.e("couldn't reverse geo code")
                    onDistanceOffChanged(false)
                    onSearchByCountry(true)
                }

                else -> {
                    onDistanceOffChanged(false)
                    onSearchByCountry(false)
                }
            }

            // Runs after the flags above. A release inside a band stores that band's value, 2435 or
            // 2185, as onProgressChanged does; elsewhere the raw seek bar position is used.
            onStopTrackingImperialSearchRange(
                searchRange = when {
                    progress >= 2225 -> 2435
                    progress > 1975 -> 2185
                    else -> progress
                },
                onImperialDistanceFilterChanged = onImperialDistanceFilterChanged,
                updateAdmirerFilters = onChangeDistanceFilters,
                distanceOffset = distanceOffset,
                step = step,
                fiftyMilesBottomRange = fiftyMilesBottomRange
            )
        }
    })
}

/**
 * Returns false as written, so setDistanceTexts always shows the country or world text whenever
 * one of those flags is set.
 */
private fun isUsingCustomDistanceOver500Miles() = false

@Suppress("MagicNumber")
private fun setDistanceTexts(
    progress: Int,
    shouldUseDistanceText: Boolean,
    res: ResourceProvider,
    searchByCountry: Boolean,
    anywhereInTheWorld: Boolean,
    onDistanceTextChange: (String) -> Unit
) {
    // The world flag wins over the country flag. Otherwise miles are clamped to 10..1000 before
    // formatting, and kilometres come from the clamped miles: 0 shows as 10 and 1235 as 1000.
    onDistanceTextChange(when {
        anywhereInTheWorld.or(searchByCountry) && !shouldUseDistanceText -> {
            if (anywhereInTheWorld) res.getString(R.string.anywhere_in_the_world)
            else res.getString(R.string.within_country)
        }
        else -> {
            res.getString(
                R.string.distance_string_imperial_android,
                progress.coerceIn(10, 1000),
                miToKm(progress.coerceIn(10, 1000))
            )
        }
    })
}

/**
 * The two callers pass different sentinel pairs: the label path uses 1975 and 2225, while the
 * stored-range path uses 2185 and 2435. A value equal to the other pair's sentinel is shifted like
 * any other value.
 */
@Suppress("MagicNumber")
private fun getActualMiles(
    adjustedMiles: Int,
    searchByCountry: Int,
    distanceOff: Int,
    step: Int,
    distanceOffset: Float,
    fiftyMilesBottomRange: Float
): Int {
    // With step 20, offset 950 and bottom range 990: 0..989 give value / 20 and 990..1000 give 50.
    // A value equal to either sentinel is returned as is. Any other value above 1000 becomes
    // value minus 950, so 1200 becomes 250.
    when {
        adjustedMiles <= 1000f -> {
            // 1000f / step is 50 with step 20. The comparison is against the float bound, so an
            // Int such as 995 meets 990 and gives 50.
            return if (adjustedMiles >= fiftyMilesBottomRange) (1000f / step).toInt() else (adjustedMiles / step)
        }
        adjustedMiles == searchByCountry || adjustedMiles == distanceOff -> {
            return adjustedMiles
        }
        else -> {
            // Simplifies to position minus offset, so 1001 gives 51 and 1975 gives 1025.
            return (1000f - distanceOffset + (adjustedMiles - 1000f)).toInt()
        }
    }
}

/**
 * Public so other sheets can reuse the same conversion; the caller passes the band value or the
 * raw position.
 */
@Suppress("MagicNumber")
fun onStopTrackingImperialSearchRange(
    searchRange: Int,
    onImperialDistanceFilterChanged: (Int) -> Unit,
    updateAdmirerFilters: () -> Unit,
    distanceOffset: Float,
    step: Int,
    fiftyMilesBottomRange: Float
) {
    // The sentinels 2185 and 2435 are the values stored for the country and world bands, so a
    // stored band value passes through unchanged. Other raw values above 1000 are shifted down, so
    // 2300 becomes 1350.
    val actualSearchRange = getActualMiles(
        adjustedMiles = searchRange,
        searchByCountry = 2185,
        distanceOff = 2435,
        step = step,
        distanceOffset = distanceOffset,
        fiftyMilesBottomRange = fiftyMilesBottomRange
    )
    // The converted range reaches the view model before updateAdmirerFilters runs, so the update
    // and the navigateBackWithFilters step after it read the new range.
    onImperialDistanceFilterChanged(actualSearchRange)
    updateAdmirerFilters()
}
