/*
 * Shows the admirer filters screen as a Compose list of filter rows and opens a modal bottom sheet
 * for the sort, age or distance row whose chevron is clicked. setup asks the shared view model for
 * the filters and hands it onChevronClicked and clearFilters, and Screen then renders the
 * resulting list. onChevronClicked sets the show flags, waits briefly, routes the bottom-sheet nav
 * controller and shows the sheet. When the sheet returns to Hidden, a LaunchedEffect clears the
 * flag and brings back the tab bar. modalSheetState and coroutineScope are assigned during
 * composition of Screen, so opening or closing the sheet only works after Screen has composed, and
 * finish returns whether a filter was applied before popping back.
 */
package com.prilaren.preferences.admirerFilters

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.ExperimentalAnimationApi
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.prilaren.C
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BottomSheetLayoutWithDestinations
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.AFilters
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.DistancePrefData
import com.prilaren.dataobjects.RangePrefData
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.ADMIRER_SORT
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.AGE_PREF
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.DISTANCE_PREF
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.destinations.AdmirerDistanceSliderBottomSheetDestination
import com.prilaren.destinations.AdmirerDoubleThumbedSliderBottomSheetDestination
import com.prilaren.destinations.AdmirerSortBottomSheetDestination
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.newMain.MainInteractor
import com.prilaren.preferences.dataCollection.AdmirersApplyFiltersDataCollectionBottomSheet
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectingViewModel
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.navigation.navigate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdmirerFiltersFragment : Fragment() {

    /**
     * Set by Injection.inject in onCreateView and passed into the bottom-sheet composable, so it
     * must not be read before onCreateView runs.
     */
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Assigned only when the hosting context implements MainInteractor, otherwise it stays
     * uninitialized, which is why every tab-bar call checks isInitialized first.
     */
    lateinit var interactor: MainInteractor

    /**
     * Activity-scoped, so this state is shared with the bottom-sheet content and any other
     * fragment of the same activity, and it outlives this fragment's view.
     */
    internal val admirerFiltersViewModel: AdmirerFiltersViewModel by activityViewModels()
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()

    internal val dataCollectionViewModel: ApplyFiltersDataCollectingViewModel by activityViewModels()
    private val admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel by activityViewModels()
    private val admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel by activityViewModels()

    private lateinit var navController: NavController
    /**
     * Null until Screen composes the sheet host with showBottomSheet true, and the navigate calls
     * in onChevronClicked use safe calls, so while it is null no navigation happens.
     */
    private var bottomSheetNavController: NavHostController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            interactor = context
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs before setup and composition so that pref is set before the sheet
        // composable receives it.
        Injection.inject(this)
        setup()
        val view = ComposeView(requireContext())
        view.setContent {
            Preview()
        }
        return view
    }


    private fun setup() {


        // Kept for finish, which pops this fragment off this controller's back stack.
        navController = findNavController()

        // Gets the same two callbacks that constructList passes as onClick and clearFilters, so
        // list rows built here and rebuilt later call back into this fragment in the same way.
        admirerFiltersViewModel.getFilters(
            ::onChevronClicked,
            ::clearFilters
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Empties the bundle before the superclass writes its own state, so nothing already placed
        // in outState is saved.
        outState.clear()
        super.onSaveInstanceState(outState)
    }


    override fun onStart() {

        super.onStart()

        activity?.let {
            // Reported on every onStart, and only while attached to an activity.
            Analytics.setCurrentScreen(activity = it, "Admirer Filters", null)
        }
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                previewContent(this@AdmirerFiltersFragment)
            }

        }
    }

    /**
     * Same theme and surface wrapper as Preview, but around toolsPreviewContent.
     */
    @Composable
    private fun ToolsPreview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                toolsPreviewContent(this@AdmirerFiltersFragment)
            }

        }
    }


    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
    @Composable
    internal fun Screen(
        list: List<ComposeCommonComponentListItem>,
        showBottomSheet: Boolean,
        showBottomSheetFromDataCollector: Boolean,
        filters: AFilters?
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                LocalNavBar()
                LocalList(list)
            }


            // Both are remembered, so they keep the same instances across recompositions but are
            // reassigned to the fields on each one; openBottomSheet and closeBottomSheet throw if
            // called before the first composition.
            coroutineScope = rememberCoroutineScope()
            // With skipHalfExpanded the sheet moves only between Hidden and Expanded, and any
            // proposed state change must also pass AdmirerFiltersFragmentSheetNotHalfExpanded.
            modalSheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
                confirmValueChange = AdmirerFiltersFragmentSheetNotHalfExpanded
            )

            // Restarts on every sheet state change, but only Hidden does anything: it runs the
            // data collector's optional back callback, clears the show flag (which removes the
            // sheet host on the next composition) and restores the tab bar that onChevronClicked
            // hid.
            LaunchedEffect(modalSheetState.currentValue) {
                when (modalSheetState.currentValue) {
                    ModalBottomSheetValue.Hidden -> {
                        dataCollectionViewModel.onDataCollectionBackPressedAlternative?.invoke()
                        admirerFiltersViewModel.addShowBottomSheet(false)
                        if (::interactor.isInitialized) interactor.showTabBar()
                    }

                    else -> {
                    }
                }
            }

            // Keyed on the flag, so it runs on first composition and again each time the flag
            // flips.
            LaunchedEffect(showBottomSheetFromDataCollector) {
                closeSheetUnlessShownFromDataCollector(showBottomSheetFromDataCollector)

            }

            // The sheet host exists only while the show flag is true; onChevronClicked sets it and
            // waits 100 ms so this block can compose and store bottomSheetNavController before
            // navigate is called.
            if (showBottomSheet) {

                val engine = rememberAnimatedNavHostEngine(Alignment.BottomCenter)

                // Remembered so one navigator stays bound to modalSheetState while this block is
                // in composition, and the nav controller below is built on top of it.
                val navigator = remember { BottomSheetNavigator(modalSheetState) }
                // Copied into the field so the Handler callback in onChevronClicked, which runs
                // outside composition, can navigate with it.
                val controller = rememberNavController(navigator).also {
                    this@AdmirerFiltersFragment.bottomSheetNavController = it
                }

                // The field was assigned just above, so this block runs whenever the sheet host is
                // composed.
                bottomSheetNavController?.let {
                    BottomSheetLayoutWithDestinations(Modifier, navigator) {
                        AdmirersApplyFiltersDataCollectionBottomSheet(
                            navController = controller,
                            pref = pref,
                            seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                            admirerFiltersViewModel = admirerFiltersViewModel,
                            admirerDistanceSliderBottomSheetViewModel = admirerDistanceSliderBottomSheetViewModel,
                            admirerDoubleThumbedBottomSheetViewModel = admirerDoubleThumbedBottomSheetViewModel,
                            vm = dataCollectionViewModel,
                            navHostEngine = engine
                        )
                    }
                }
            }

            // Restarts whenever the filters instance passed into Screen changes.
            LaunchedEffect(filters) {
                applyScreenFilters(filters)
            }
        }


    }

    @Composable
    private fun LocalNavBar() {
        NavBar(
            NavBarItem(
                iconId = R.drawable.ic_filters_30_by_30,
                titleId = R.string.filters_filters_page_title,
                onBack = {
                    finish()
                },
                type = NavBarType.ADMIRER_FILTERS
            )

        )
    }


    @Composable
    private fun LocalList(list: List<ComposeCommonComponentListItem>) {
        LazyColumn(
            content = {
                AdmirerFiltersFragmentLocalList(list)(this)
            }
        )
    }


    /**
     * Keeps the order of C.admirerFiltersRows and adds one ActionItem for each row whose type is
     * sort, age or distance, skipping every other type; for rows of types AGE_PREF, some other
     * type and DISTANCE_PREF the result has two items. Every item has no subtitle or action icon
     * and shares the same two fixed actions.
     */
    internal fun constructToolsList(): List<ComposeCommonComponentListItem> {
        val admirerFiltersRows = C.admirerFiltersRows
        val list = mutableListOf<ComposeCommonComponentListItem>()

        admirerFiltersRows.forEach {
            when (it.dataType) {
                ADMIRER_SORT, AGE_PREF, DISTANCE_PREF -> {
                    list.add(
                        ActionItem(
                            titleId = it.headerTitleId,
                            subtitleId = null,
                            iconId = it.headerIconId,
                            actionIcon1Id = null,
                            action1Onclick = AdmirerFiltersFragmentEmptyAction1,
                            action2Onclick = AdmirerFiltersFragmentEmptyAction2
                        )
                    )
                }

                else -> {
                }
            }


        }

        return list
    }

    /**
     * Dispatches on the concrete type: distance data pushes its three fields and range data pushes
     * low and high. Any other type changes nothing, yet the list is still rebuilt.
     */
    internal fun onDataChanged(data: AFilters) {

        when (data) {
            is DistancePrefData -> {
                admirerFiltersViewModel.onDistanceOffChanged(data.distanceOff)
                admirerFiltersViewModel.onSearchByCountryChanged(data.searchByCountry)
                admirerFiltersViewModel.onImperialDistanceFilterChanged(data.searchRange)

            }

            is RangePrefData -> {
                admirerFiltersViewModel.onAgeFilterChanged(data.low, data.high)
            }

            else -> {
            }

        }
        constructList()
    }

    /**
     * Both view models are told to show the sheet and the screen is recorded before the delayed
     * navigation, so the sheet content knows which filter it is editing when it appears.
     */
    private fun onChevronClicked(profileScreen: ProfileScreen) {
        admirerFiltersViewModel.addShowBottomSheet(true)
        dataCollectionViewModel.addShowBottomSheet(true)
        dataCollectionViewModel.addProfileScreen(profileScreen)

        if (::interactor.isInitialized) interactor.hideTabBar()

        // Give the bottom sheet host a moment to be composed before navigating
        Handler(Looper.getMainLooper()).postDelayed({
            // Navigates only when the sheet is not already on that route, so repeated clicks do
            // not stack the same destination; the literal must equal the destination's route or
            // the check never matches and every click navigates again.
            when (profileScreen.dataType) {
                ADMIRER_SORT -> {
                    if (bottomSheetNavController?.currentDestination?.route != "admirer_sort_bottom_sheet") {
                        bottomSheetNavController?.navigate(AdmirerSortBottomSheetDestination().route)
                    }
                    // Hides the keyboard before the sheet slides up.
                    activity?.let {
                        hideKeyboard(it)
                    }
                    // Shows the sheet after navigation so it opens on the chosen destination.
                    openBottomSheet()
                }


                AGE_PREF -> {
                    if (bottomSheetNavController?.currentDestination?.route != "admirer_double_thumbed_slider_bottom_sheet") {
                        bottomSheetNavController?.navigate(
                            AdmirerDoubleThumbedSliderBottomSheetDestination().route
                        )
                    }
                    activity?.let {
                        hideKeyboard(it)
                    }
                    openBottomSheet()
                }

                DISTANCE_PREF -> {
                    if (bottomSheetNavController?.currentDestination?.route != "admirer_distance_slider_bottom_sheet") {
                        bottomSheetNavController?.navigate(AdmirerDistanceSliderBottomSheetDestination().route)
                    }

                    activity?.let {
                        hideKeyboard(it)
                    }
                    openBottomSheet()
                }

                else -> {
                }

            }


        }, 100)
    }

    /**
     * Age is cleared to null in the filters view model while the slider is reset to 18 and 65;
     * distance clears its three fields. Any other type changes no values but still rebuilds the
     * list and triggers the update.
     */
    private fun clearFilters(dataType: AdvancedFilteringDataTypes) {
        when (dataType) {
            AGE_PREF -> {
                admirerFiltersViewModel.onAgeFilterChanged(null, null)
                admirerDoubleThumbedBottomSheetViewModel.addAgeLow(18)
                admirerDoubleThumbedBottomSheetViewModel.addAgeHigh(65)

            }

            DISTANCE_PREF -> {
                admirerFiltersViewModel.onImperialDistanceFilterChanged(null)
                admirerFiltersViewModel.onDistanceOffChanged(null)
                admirerFiltersViewModel.onSearchByCountryChanged(null)
            }

            else -> {
            }

        }
        constructList()
        // The block reloads both sheet view models so that their state matches the filters that
        // were just cleared.
        admirerFiltersViewModel.updateAdmirerFilters {
            admirerDoubleThumbedBottomSheetViewModel.getFilters()
            admirerDistanceSliderBottomSheetViewModel.loadAdmirerFilters()
        }
    }

    /**
     * Uses the same callback pair as setup so rebuilt rows keep working.
     */
    private fun constructList() {
        admirerFiltersViewModel.constructList(
            onClick = ::onChevronClicked,
            clearFilters = ::clearFilters
        )
    }

    /**
     * Both fields are assigned inside Screen and used by openBottomSheet and closeBottomSheet.
     */
    @OptIn(ExperimentalMaterialApi::class)
    lateinit var modalSheetState: ModalBottomSheetState
    lateinit var coroutineScope: CoroutineScope

    private fun openBottomSheet() {
        // show suspends while the sheet animates, so it runs in the composition-bound scope.
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    /**
     * The hide runs asynchronously, but the show flag is cleared at once rather than after the
     * animation; the Hidden effect in Screen later clears it again.
     */
    fun closeBottomSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
        admirerFiltersViewModel.addShowBottomSheet(false)
    }


    /**
     * The request key and the bundle key are the same string, and its Boolean value comes from
     * filterWasApplied, so a listener on that key learns whether any filter is active; the
     * fragment is then popped.
     */
    fun finish() {
        setFragmentResult(
            "result_back_from_admirer_filters",
            bundleOf("result_back_from_admirer_filters" to admirerFiltersViewModel.filterWasApplied())
        )
        navController.popBackStack()
    }
}
