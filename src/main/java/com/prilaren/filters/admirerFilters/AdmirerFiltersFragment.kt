/*
 * Hosts the admirer filters screen as a Compose view inside a fragment. On creation it injects
 * dependencies and asks AdmirerFiltersViewModel to load the filters, passing callbacks for row
 * chevrons and for clearing a filter. A chevron tap marks the sheet as visible in two view models
 * and hides the tab bar. Half a second later it points the bottom-sheet nav controller at the
 * matching destination and shows the modal sheet. Screen creates the coroutine scope and sheet
 * state that opening and closing depend on. Clearing and onDataChanged push values into the
 * filters view model and rebuild the list, and finish returns whether a filter was applied.
 */
package com.prilaren.filters.admirerFilters

import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import androidx.compose.animation.ExperimentalAnimationApi
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.compose.ui.tooling.preview.Preview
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
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.destinations.AdmirerDistanceSliderBottomSheetDestination
import com.prilaren.destinations.AdmirerDoubleThumbedSliderBottomSheetDestination
import com.prilaren.destinations.AdmirerSortBottomSheetDestination
import com.prilaren.di.Injection
import com.prilaren.filters.dataCollection.AdmirersApplyFiltersDataCollectionBottomSheet
import com.prilaren.filters.dataCollection.distanceSlider.AdmirerDistanceFiltersViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.main.MainInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.navigation.navigate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalMaterialApi::class)
class AdmirerFiltersFragment : Fragment() {

    /**
     * Filled by Injection.inject in onCreateView, before any composition, and handed to the
     * data-collection sheet.
     */
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * All five view models are scoped to the activity, so other fragments in the same activity get
     * the same instances and their state outlives this fragment being popped.
     */
    internal val admirerFiltersViewModel: AdmirerFiltersViewModel by activityViewModels()
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()
    internal val dataCollectionViewModel: AdmirerFiltersDataCollectingViewModel by activityViewModels()
    internal val distanceSliderViewModel: AdmirerDistanceFiltersViewModel by activityViewModels()
    private val admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel by activityViewModels()

    /**
     * Assigned in setup and used only by finish to pop this screen.
     */
    private lateinit var navController: NavController
    /**
     * Stays null until Screen composes with showBottomSheet true. While it is null, the navigate
     * calls in onChevronClicked do nothing because of the safe calls. It keeps its last value
     * after the sheet host leaves composition.
     */
    private var bottomSheetNavController: NavHostController? = null

    /**
     * Both are assigned during Screen's composition, so openBottomSheet and closeBottomSheet may
     * only run after Screen has composed at least once.
     */
    lateinit var coroutineScope: CoroutineScope
    lateinit var modalSheetState: ModalBottomSheetState

    /**
     * Set only when the host activity implements MainInteractor, which is why every use checks
     * isInitialized first.
     */
    lateinit var interactor: MainInteractor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            interactor = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Injection runs before the ComposeView is built, so pref is ready when the sheet
        // composes.
        Injection.inject(this)
        setup()
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    private fun setup() {
        navController = findNavController()
        // The view model receives the fragment's callbacks so that the rows it builds can reach
        // onChevronClicked and clearFilters.
        admirerFiltersViewModel.getFilters(
            onClick = { onChevronClicked(it) },
            clearFilters = { clearFilters(it) }
        )

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The bundle is emptied before being passed on, so any entries already in it are dropped
        // from the saved state.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The screen name is reported only while the fragment is attached to an activity.
        activity?.let { iActivity ->
            Analytics.setCurrentScreen(iActivity, "Admirer Filters", null)
        }
    }

    @Preview
    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background
            ) {
                PreviewContent(this@AdmirerFiltersFragment).Content()
            }
        }
    }

    @Preview
    @Composable
    private fun ToolsPreview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background
            ) {
                ToolsPreviewContent(this@AdmirerFiltersFragment).Content()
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
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LocalNavBar()
                LocalList(list)
            }

            // The scope is tied to this composition and is reassigned on each recomposition.
            // Coroutines launched from openBottomSheet and closeBottomSheet are cancelled when
            // Screen leaves composition.
            coroutineScope = rememberCoroutineScope()
            // Rejecting HalfExpanded, together with skipHalfExpanded, keeps the sheet moving only
            // between Hidden and Expanded.
            modalSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                confirmValueChange = { newState ->
                    when (newState) {
                        ModalBottomSheetValue.HalfExpanded -> {
                            false
                        }
                        ModalBottomSheetValue.Hidden -> true
                        ModalBottomSheetValue.Expanded -> true
                    }
                },
                skipHalfExpanded = true
            )
            // Keyed on the settled sheet value. Because initialValue is Hidden, this also runs on
            // first composition. In that case it calls the data collector's alternative back
            // handler, clears the flag and shows the tab bar before any sheet was opened.
            LaunchedEffect(modalSheetState.currentValue) {
                when (modalSheetState.currentValue) {
                    ModalBottomSheetValue.Hidden -> {
                        dataCollectionViewModel.onDataCollectionBackPressedAlternative?.let { it() }
                        admirerFiltersViewModel.addShowBottomSheet(false)
                        if (this@AdmirerFiltersFragment::interactor.isInitialized) {
                            interactor.showTabBar()
                        }
                    }
                    else -> Unit
                }
            }
            // Runs again each time the data collector's flag flips, in either direction.
            LaunchedEffect(showBottomSheetFromDataCollector) {
                CloseSheetIfNotFromCollector(showBottomSheetFromDataCollector, this@AdmirerFiltersFragment)()
            }

            // The sheet host exists only while showBottomSheet is true, which is why
            // onChevronClicked waits before navigating.
            if (showBottomSheet) {
                val navHostEngine =
                    rememberAnimatedNavHostEngine(navHostContentAlignment = Alignment.BottomCenter)
                // Remembered, so the same BottomSheetNavigator keeps wrapping modalSheetState
                // across recompositions.
                val navigator = remember {
                    BottomSheetNavigator(sheetState = modalSheetState)
                }
                // The field is refreshed on every recomposition, so the delayed navigation in
                // onChevronClicked uses the controller that is currently composed.
                bottomSheetNavController = rememberNavController(navigator)

                bottomSheetNavController?.apply {
                    BottomSheetLayoutWithDestinations(
                        modifier = Modifier, bottomSheetNavigator = navigator
                    ) {
                        // closeBottomSheet is passed as the sheet's back action, so leaving the
                        // sheet hides it and clears the view model flag.
                        AdmirersApplyFiltersDataCollectionBottomSheet(
                            navController = this@apply,
                            pref = pref,
                            close = this@AdmirerFiltersFragment::closeBottomSheet,
                            seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                            admirerFiltersViewModel = admirerFiltersViewModel,
                            distanceSliderViewModel = distanceSliderViewModel,
                            admirerDoubleThumbedBottomSheetViewModel = admirerDoubleThumbedBottomSheetViewModel,
                            vm = dataCollectionViewModel,
                            navHostEngine = navHostEngine
                        )
                    }

                }

            }
            // Keyed on filters, so applyFilters runs again only when a different filters value
            // arrives.
            LaunchedEffect(filters) {
                DataChangeEffect(filters, this@AdmirerFiltersFragment)()
            }
        }
    }

    @Composable
    private fun LocalNavBar() {
        val navBarType = NavBarType.ADMIRER_FILTERS
        // The nav bar chevron leaves the screen through finish, which posts the fragment result
        // before popping.
        NavBar(
            item = NavBarItem(
                iconId = R.drawable.ic_filters_30_by_30,
                titleId = R.string.filters_filters_page_title,
                onBack = {
                    finish()
                },
                type = navBarType,
            )
        )
    }

    @Composable
    private fun LocalList(
        list: List<ComposeCommonComponentListItem>
    ) {
        LazyColumn {
            LocalListContent(list)(this)
        }
    }


    /**
     * Builds one ActionItem per row of C.admirerFiltersRows whose type is sort, distance or age.
     * Rows of any other type are skipped. Every item gets empty callbacks.
     */
    internal fun constructToolsList(): List<ComposeCommonComponentListItem> {
        val rows = C.admirerFiltersRows
        val list = mutableListOf<ComposeCommonComponentListItem>()
        for (row in rows) {
            when (row.dataType) {
                AdvancedFilteringDataTypes.ADMIRER_SORT,
                AdvancedFilteringDataTypes.DISTANCE_PREF,
                AdvancedFilteringDataTypes.AGE_PREF -> {
                    list.add(
                        ActionItem(
                            titleId = row.headerTitleId,
                            iconId = row.headerIconId,
                            action1Onclick = {},
                            action2Onclick = {}
                        )
                    )
                }
                else -> {}
            }
        }
        return list
    }


    fun finish() {
        // The result is set before popBackStack so that the previous destination's listener
        // receives it when it resumes. The same string is used as both the request key and the
        // bundle key.
        setFragmentResult(
            requestKey = "result_back_from_admirer_filters",
            result = bundleOf(
                "result_back_from_admirer_filters" to admirerFiltersViewModel.filterWasApplied()
            )
        )
        navController.popBackStack()
    }

    /**
     * The order matters here. The flags are raised first so that Screen recomposes and builds the
     * sheet host, then the tab bar is hidden right away, and navigation waits for the delayed
     * block.
     */
    private fun onChevronClicked(profileScreen: ProfileScreen) {
        admirerFiltersViewModel.addShowBottomSheet(true)
        dataCollectionViewModel.addShowBottomSheet(true)
        dataCollectionViewModel.addProfileScreen(profileScreen)

        if (this@AdmirerFiltersFragment::interactor.isInitialized) {
            interactor.hideTabBar()
        }

        // The 500 ms delay on the main looper gives the recomposition triggered by
        // addShowBottomSheet(true) time to create bottomSheetNavController before navigate is
        // called on it.
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    when (profileScreen.dataType) {
                        AdvancedFilteringDataTypes.ADMIRER_SORT -> {
                            val navControllerRoute = bottomSheetNavController?.currentDestination?.route
                            // Comparing against the current route avoids pushing a second copy of
                            // a sheet that is already showing. For example, tapping sort twice
                            // navigates only once, but still re-opens the sheet.
                            if (navControllerRoute != "admirer_sort_bottom_sheet"
                            ) {
                                bottomSheetNavController?.navigate(
                                    direction = AdmirerSortBottomSheetDestination()
                                )
                            }
                            // The keyboard is hidden before the sheet expands. The same steps
                            // repeat in each branch below with a different route and destination.
                            activity?.hideKeyboard()
                            openBottomSheet()
                        }
                        AdvancedFilteringDataTypes.AGE_PREF -> {
                            val navControllerRoute = bottomSheetNavController?.currentDestination?.route
                            if (navControllerRoute != "admirer_double_thumbed_slider_bottom_sheet"
                            ) {
                                bottomSheetNavController?.navigate(
                                    direction = AdmirerDoubleThumbedSliderBottomSheetDestination()
                                )
                            }
                            activity?.hideKeyboard()
                            openBottomSheet()
                        }
                        AdvancedFilteringDataTypes.DISTANCE_PREF -> {
                            val navControllerRoute = bottomSheetNavController?.currentDestination?.route
                            if (navControllerRoute != "admirer_distance_slider_bottom_sheet"
                            ) {
                                bottomSheetNavController?.navigate(
                                    direction = AdmirerDistanceSliderBottomSheetDestination()
                                )
                            }
                            activity?.hideKeyboard()
                            openBottomSheet()
                        }
                        else -> Unit
                    }
                }, 500
            )

    }

    /**
     * Resets one filter group and then resyncs. Age goes to null in the filters view model while
     * the slider returns to 18–65. Distance gets a null range, distance turned off and no country,
     * each tagged with the source "clearFilters". Other types only trigger the rebuild and update.
     */
    private fun clearFilters(dataType: AdvancedFilteringDataTypes) {

        when (dataType) {
            AdvancedFilteringDataTypes.AGE_PREF -> {
                admirerFiltersViewModel.onAgeFilterChanged(null, null)
                admirerDoubleThumbedBottomSheetViewModel.addAgeLow(18)
                admirerDoubleThumbedBottomSheetViewModel.addAgeHigh(65)
            }
            AdvancedFilteringDataTypes.DISTANCE_PREF -> {
                admirerFiltersViewModel.onImperialDistanceFilterChanged(null)
                admirerFiltersViewModel.onDistanceOffChanged(true)
                admirerFiltersViewModel.onSearchByCountryChanged(null)
            }
            else -> Unit
        }
        constructList()
        // Once the admirer filters update has run, both sheet view models reload their filters.
        // The distance reload uses saveInTheFilters = false.
        admirerFiltersViewModel.updateAdmirerFilters {
            admirerDoubleThumbedBottomSheetViewModel.getFilters()
            distanceSliderViewModel.getFilters(isInitCall = false)
        }

    }

    /**
     * The hide animation is launched without waiting, and the flag is cleared at once. The Hidden
     * effect in Screen clears it again once the sheet settles.
     */
    internal fun closeBottomSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
        admirerFiltersViewModel.addShowBottomSheet(false)
    }

    private fun openBottomSheet() {
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    /**
     * For distance, the values come from distanceSliderViewModel's current filters rather than
     * from data. If that value is null, all three setters receive null. For age, data's low and
     * high are used directly. Any other subtype only rebuilds the list. The source is tagged, so
     * "sheet" becomes "sheet onDataChanged".
     */
    fun onDataChanged(data: AFilters, source: String) {
        Timber.d("getAdmirerFiltersBug onDataChanged data $data")
        when (data) {
            is DistancePrefData -> {
                admirerFiltersViewModel.onDistanceOffChanged(distanceSliderViewModel.filtersItemImpl.value?.distanceOff)
                admirerFiltersViewModel.onSearchByCountryChanged(
                    distanceSliderViewModel.filtersItemImpl.value?.searchByCountry
                )
                admirerFiltersViewModel.onImperialDistanceFilterChanged(
                    distanceSliderViewModel.filtersItemImpl.value?.searchRange
                )
            }
            is RangePrefData -> {
                admirerFiltersViewModel.onAgeFilterChanged(data.low, data.high)
            }
        }
        constructList()
    }

    /**
     * Passes the same two fragment callbacks as setup does, so rebuilt rows keep routing chevron
     * taps and clears back here.
     */
    private fun constructList() {
        admirerFiltersViewModel.constructList(clearFilters = { clearFilters(it) }, onClick = { onChevronClicked(it) })
    }
}
