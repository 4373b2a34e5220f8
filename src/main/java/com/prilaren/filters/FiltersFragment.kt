/*
 * Runs the search-filters screen: it shows one list of filter cells, opens a bottom sheet holding
 * a child fragment that edits the tapped filter, and forwards every edited value to the injected
 * presenter. The presenter owns the filter state; the fragment reads display strings back from
 * presenter.getState() for the adapter and redraws only the affected cells through
 * notifyCellChanged and notifyHeaderChanged. The same screen serves both the normal and the
 * speed-dating flows, chosen by the isSpeedDating navigation argument, which changes which cells
 * are listed, what shows on the tab bar and what fragment result is sent on exit. Dependencies are
 * injected in onCreateView, so every injected field is usable only from setup onward.
 */
package com.prilaren.filters

import com.prilaren.preferences.ApplyFiltersAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.C
import com.prilaren.R
import com.prilaren.databinding.FragmentPreferencesBinding
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.SearchCriteria
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.filtersWarning
import com.prilaren.dataobjects.advancedFiltering.getAdvancedFiltersEnumListFromIntList
import com.prilaren.dataobjects.advancedFiltering.getBooleanListFromListOfInts
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionFragment
import com.prilaren.filters.dataCollection.distanceSlider.PotentialsDistanceFiltersViewModel
import com.prilaren.filters.dataCollection.distanceSlider.SpeedDatingDistanceFiltersViewModel
import com.prilaren.filters.dataCollection.doubleThumbedSlider.SpeedDatingDoubleThumbedBottomSheetViewModel
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.listOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.setPeekHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.setMaxHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.main.MainInteractor
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel
import com.prilaren.ui.paywall.PaywallActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the presenter's view and as the adapter's host, so both call back into it; most
 * overrides just read a string from presenter.getState() or push a reset value into the presenter.
 */
class FiltersFragment : Fragment(), FiltersPresenter.View, ApplyFiltersAdapter.Activity {

    /**
     * The activity-scoped view models below are shared with the other screens hosted by the same
     * activity, so values set here, such as the premium flag, are seen there too.
     */
    internal val speedDatingViewModel: SpeedDatingViewModel by activityViewModels()

    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()

    /** The speed-dating list's view model, whose incoming requests the banner over this screen shows. */
    internal val speedDatingListViewModel: com.prilaren.speedDating.list.SpeedDatingListViewModel by activityViewModels()

    private val distanceFiltersViewModel: PotentialsDistanceFiltersViewModel by activityViewModels()

    private val speedDatingDistanceFiltersViewModel: SpeedDatingDistanceFiltersViewModel by activityViewModels()

    internal val speedDatingDoubleThumbedBottomSheetViewModel: SpeedDatingDoubleThumbedBottomSheetViewModel by activityViewModels()

    @Inject
    lateinit var presenter: FiltersPresenter

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    @Inject
    lateinit var adapter: ApplyFiltersAdapter

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var config: OnboardingConfig

    /**
     * Nullable because it is dropped in onDestroyView; every use goes through ?. so callbacks that
     * arrive after the view is gone do nothing.
     */
    var binding: FragmentPreferencesBinding? = null

    private lateinit var paywallResultLauncher: ActivityResultLauncher<Intent>

    /**
     * The paywall launcher is registered while the fragment is being constructed, because
     * activity-result launchers must be registered before the fragment reaches the STARTED state.
     */
    init {
        paywallResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK counts as a purchase: the shared premium flag is set at once,
                    // and the presenter is then asked for the real premium state, which redraws
                    // the whole list when it returns.
                    seeWhoLikesMeViewModel.setPremiumEnabled(true)
                    this.refetchPremium()
                }
            }
    }

    /**
     * Filled asynchronously by the getUser call in setup, so it may still be unset when a support
     * dialog is built; getSupportModal checks for that.
     */
    lateinit var user: SimpleUser

    /**
     * Set in onAttach only when the host activity implements MainInteractor, which is why every
     * use is guarded by isInitialized.
     */
    lateinit var interactor: MainInteractor

    internal lateinit var navController: NavController
    /**
     * Both flags come from the navigation arguments in setup and stay false when the fragment has
     * no arguments.
     */
    private var shouldBeDarkOnExit: Boolean = false
    private var isInSpeedDating: Boolean = false

    /**
     * Null until setup finds the data-collection scroll view in the binding; all open, close and
     * height calls go through ?. and do nothing before then.
     */
    private var dataCollectionBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var dataCollectionFragment: ApplyFiltersDataCollectionFragment

    /**
     * Read only by finish, which reports a speed-dating filter change to the parent just when this
     * is true.
     */
    internal var edited = false // Checks if a filter actually changed

    /**
     * Sets a light status bar and a light navigation bar on creation; onDetach restores the dark
     * status bar only when shouldBeDarkOnExit is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { it.setLightStatusBar() }
        activity?.let {
            it.setNavBarLight()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Injection has to happen before setup, because setup uses the presenter, the user handler
        // and the bottom-sheet helpers right away.
        AndroidSupportInjection.inject(this)

        binding = FragmentPreferencesBinding.inflate(inflater, container, false)
        setup()

        return binding?.root
    }

    /**
     * Builds the screen in a fixed order: tab bar, navigation arguments, bottom sheet, click
     * listeners, data binding, user fetch, then the fragment-result listeners.
     */
    private fun setup() {
        // onAttach runs before onCreateView, so interactor is already set at this point whenever
        // the host activity implements MainInteractor.
        if (this::interactor.isInitialized) {
            interactor.hideTabBar()
        }
        navController = findNavController()
        // The arguments bundle is parsed twice, once per flag; with no arguments both flags keep
        // their default of false.
        arguments?.let {
            shouldBeDarkOnExit = FiltersFragmentArgs.fromBundle(it).shouldBeDarkOnExit
            isInSpeedDating = FiltersFragmentArgs.fromBundle(it).isSpeedDating
        }

        // Hard cast: the layout holds the preferences ApplyFiltersDataCollectionFragment under
        // data_collection_fragment, or this line throws.
        dataCollectionFragment =
            childFragmentManager.findFragmentById(R.id.data_collection_fragment) as ApplyFiltersDataCollectionFragment
        // The sheet is sized to 0.85 of the available height; when it closes, the dimmed container
        // is hidden and the child fragment's optional back handler runs, so the child can reset
        // its own screen.
        activity?.let {
            binding?.dataCollectionScroll?.let { dataCollectionScroll ->
                dataCollectionBottomSheetBehavior =
                    setupBottomSheetBehavior(
                        peekHeightMultiplier = 0.85,
                        scroll = dataCollectionScroll,
                        activity = it,
                        onHideCompletion = {
                            binding?.dataCollectionContainer?.visibility = View.INVISIBLE
                            dataCollectionFragment.interactor.onApplyFiltersDataCollectionBackPressedAlternative?.invoke()
                        },
                        onOpenCompletion = {},
                    )
            }
        }

        // Listeners are attached only after the bottom-sheet behavior exists, since the container
        // click closes that sheet.
        setupClickListeners()

        // Gives the data-binding layout a reference to this fragment so layout expressions can
        // call its methods.
        binding?.fragment = this
        // Only the normal flow logs the filters-viewed event and shows the filters icon in the
        // header; the speed-dating flow leaves the icon as the layout sets it.
        if (!isInSpeedDating) {
            Analytics.track("potentials_filters_viewed")
            context?.let {
                binding?.header?.icon?.setImageDrawable(
                    AppCompatResources.getDrawable(it, R.drawable.ic_filters_30_by_30)
                )
                binding?.header?.icon?.visibility = View.VISIBLE
            }
        }

        // Fetches the user for support dialogs; the callback only stores it, so nothing waits on
        // this call.
        simpleUserHandler.getUser(id = presenter.userId, successHandler = { user = it })

        // In speed dating, a child or sibling screen can ask this screen to close; the request
        // carries an optional match and match id that are forwarded upward by close.
        if (isInSpeedDating) {
            setFragmentResultListener("result_speed_dating_incoming_request_should_close") { _, bundle ->
                val result: Boolean =
                    bundle.getBoolean("result_speed_dating_incoming_request_should_close")
                // From API 33 (TIRAMISU) the typed getSerializable overload is used; older
                // versions use the untyped call and a safe cast, so a value of another type
                // becomes null rather than throwing.
                val match =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
                    } else {
                        (bundle.getSerializable("EXTRA_MATCH") as? MatchProfile)
                    }
                val matchId = bundle.getString("match_id")
                // A false or missing flag leaves the screen open; the bundle is cleared either way
                // after it has been read.
                if (result) {
                    close(match, matchId)
                }
                bundle.clear()
            }
            // The compose view is used only in speed dating; its composition is disposed when the
            // view tree's lifecycle is destroyed, which matches the binding being dropped in
            // onDestroyView.
            binding?.speedDatingComposeView?.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Transparent,
                    ) {
                        // Passes this fragment and the compose view itself to FiltersFragmentSetup6Content,
                        // which supplies the composable content.
                        FiltersFragmentSetup6Content(this@FiltersFragment, this@apply)
                    }
                }
            }
        }

        // Registered in both flows, but a location change reported by the location screen reloads
        // distance filters only in speed dating and only when the flag is true.
        setFragmentResultListener("result_location_changed_from_wardhop_screen") { _, bundle ->
            val result = bundle.getBoolean("result_location_changed_from_wardhop_screen")

            if(result && isInSpeedDating) {
                speedDatingDistanceFiltersViewModel.updateFilters(
                    "filtersFragment.2938jdksds",
                    FiltersFragmentSetup7Filters(this)
                )
            }
        }
    }

    /**
     * Pass-throughs to the presenter for callers outside this class; refetchPremium redraws every
     * cell once the premium state returns.
     */
    fun loadFilters() {
        presenter.loadFilters()
    }

    fun refetchPremium() {
        presenter.getPremium { adapter.notifyDataSetChanged() }
    }

    /**
     * Registers the host as interactor when it implements MainInteractor and asks it for a light
     * navigation view; the status bar is set light here as well as in onCreate.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            interactor = context
            interactor.setLightNavView(true, "prefernesFrag.onattach")
        }

        activity?.let { it.setLightStatusBar() }
    }

    /**
     * Undoes the light styling only when the caller asked for a dark screen on exit; otherwise the
     * light styling stays in place after this screen leaves.
     */
    override fun onDetach() {
        super.onDetach()
        if (shouldBeDarkOnExit) {
            if (this::interactor.isInitialized) {
                interactor.setLightNavView(false, "prefernesFrag.onDetach")
            }
            activity?.setDarkStatusBar(0)
        }
    }

    /**
     * The bundle is emptied before the base call, so anything it held on entry is not kept in the
     * saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    /**
     * Sets the analytics screen name and lets the presenter start its work on every start, pairing
     * with presenter.onStop in onStop.
     */
    override fun onStart() {
        super.onStart()
        activity?.let { Analytics.setCurrentScreen(it, "Preferences", null) }
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        // Called with false, so stopping never pops the screen; only the back button passes true.
        onFiltersClosed(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Back in the header closes the screen through finish; a tap on the dimmed container behind
     * the sheet closes the sheet.
     */
    private fun setupClickListeners() {
        binding?.header?.backnav?.setOnClickListener {
            onFiltersClosed(true)
        }

        binding?.dataCollectionContainer?.setOnClickListener { closeDataCollectionBottomSheet() }
    }

    /**
     * Waits 300 ms on the main thread before showing the container and opening the sheet; if the
     * view is gone by then, the binding is null and nothing happens.
     */
    private fun openDataCollectionBottomSheet() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.dataCollectionScroll?.let {
                binding?.dataCollectionContainer?.visibility = View.VISIBLE
                dataCollectionBottomSheetBehavior?.open(it)
            }
        }, 300)
    }

    /**
     * navigateSafe is used for the location screen so a repeat tap does not crash with a
     * navigation error; its result comes back through the location-changed listener in setup.
     */
    fun openWardhop() {
        navController.navigateSafe(FiltersFragmentDirections.actionNavigationFiltersToNavigationWardhop())
    }

    fun closeDataCollectionBottomSheet() {
        dataCollectionBottomSheetBehavior?.close()
    }

    /**
     * setTitle and setIcon do nothing when called before setup has found the child fragment.
     */
    fun setTitle(titleId: Int) {
        if (this::dataCollectionFragment.isInitialized) {
            dataCollectionFragment.setTitle(titleId)
        }
    }

    fun setIcon(iconId: Int) {
        if (this::dataCollectionFragment.isInitialized) {
            dataCollectionFragment.setIcon(iconId)
        }
    }

    /**
     * Called by the data-collection screens with whichever values suit the edited filter; values a
     * filter does not use arrive as null, and a null required value makes that branch do nothing.
     */
    fun onDataChanged(
        dataType: AdvancedFilteringDataTypes,
        low: Int?,
        high: Int?,
        distanceOff: Boolean?,
        searchByCountry: Boolean?,
        listOfInts: List<Int>?,
        searchByState: Boolean?,
    ) {
        // Based on the data type pass the new values to the presenter.
        when (dataType) {
            // List filters whose ints map to enum values go through
            // getAdvancedFiltersEnumListFromIntList for the given type; a null listOfInts skips
            // the presenter call and the redraw.
            AdvancedFilteringDataTypes.SMOKE,
            AdvancedFilteringDataTypes.ALCOHOL,
            AdvancedFilteringDataTypes.PETS,
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
            AdvancedFilteringDataTypes.RELOCATION,
            AdvancedFilteringDataTypes.MARITAL_HISTORY,
            AdvancedFilteringDataTypes.WANTS_CHILDREN,
            AdvancedFilteringDataTypes.HAS_CHILDREN,
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
            AdvancedFilteringDataTypes.DENOMINATION,
            AdvancedFilteringDataTypes.LANGUAGES,
                -> {
                // The first FilterListEnum argument is always false here; only the converted
                // values come from the caller.
                var filterListEnum: FilterListEnum? = null
                if (listOfInts != null) {
                    filterListEnum =
                        FilterListEnum(false, getAdvancedFiltersEnumListFromIntList(listOfInts, dataType))
                }
                // The inner when maps each type to its own presenter setter; redraws run after the
                // presenter has been updated so the cells read the new state.
                if (filterListEnum != null) {
                    when (dataType) {
                        AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> presenter.onRelationshipPlansChanged(filterListEnum)
                        AdvancedFilteringDataTypes.RELOCATION -> presenter.onRelocationChanged(filterListEnum)
                        AdvancedFilteringDataTypes.MARITAL_HISTORY -> presenter.onMaritalHistoryChanged(filterListEnum)
                        AdvancedFilteringDataTypes.WANTS_CHILDREN -> presenter.onWantsChildrenChanged(filterListEnum)
                        AdvancedFilteringDataTypes.HAS_CHILDREN -> presenter.onHasChildrenChanged(filterListEnum)
                        AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> presenter.onTempleRecommendChanged(filterListEnum)
                        AdvancedFilteringDataTypes.DENOMINATION -> presenter.onDenominationChanged(filterListEnum)
                        AdvancedFilteringDataTypes.ALCOHOL -> presenter.onAlcoholChanged(filterListEnum)
                        AdvancedFilteringDataTypes.SMOKE -> presenter.onSmokingChanged(filterListEnum)
                        AdvancedFilteringDataTypes.PETS -> presenter.onPetsChanged(filterListEnum)
                        AdvancedFilteringDataTypes.LANGUAGES -> presenter.onLanguagesChanged(filterListEnum)
                        else -> {}
                    }
                    notifyCellChanged(dataType)
                    notifyHeaderChanged(dataType)
                }
            }
            // These filters keep their raw ints, wrapped in a FilterListInt with false as its
            // first argument.
            AdvancedFilteringDataTypes.EDUCATION,
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
            AdvancedFilteringDataTypes.FITNESS_LEVEL,
                -> {
                var filterListInt: FilterListInt? = null

                if (listOfInts != null) {
                    filterListInt = FilterListInt(false, listOfInts)
                }
                if (filterListInt != null) {
                    when (dataType) {
                        AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> presenter.onChurchActivityChanged(filterListInt)
                        AdvancedFilteringDataTypes.EDUCATION -> presenter.onEducationChanged(filterListInt)
                        AdvancedFilteringDataTypes.FITNESS_LEVEL -> presenter.onFitnessLevelChanged(filterListInt)
                        else -> {}
                    }
                    notifyCellChanged(dataType)
                    notifyHeaderChanged(dataType)
                }
            }
            // MISSION turns its ints into booleans through getBooleanListFromListOfInts before
            // reaching the presenter.
            AdvancedFilteringDataTypes.MISSION,
                -> {
                var filterListBool: FilterListBool? = null
                if (listOfInts != null) {
                    filterListBool = FilterListBool(false, getBooleanListFromListOfInts(listOfInts))
                }
                if (filterListBool != null) {
                    when (dataType) {
                        AdvancedFilteringDataTypes.MISSION -> presenter.onServedMissionChanged(filterListBool)
                        else -> {}
                    }
                    notifyCellChanged(dataType)
                    notifyHeaderChanged(dataType)
                }
            }
            // Age needs both bounds; it and distance are the only branches that set edited, so
            // only they make finish report a change in speed dating, and neither redraws a section
            // header.
            AdvancedFilteringDataTypes.AGE_PREF,
                -> {
                if (low != null && high != null) {
                    edited = true
                    presenter.onAgeFilterChanged(low, high)
                    notifyCellChanged(dataType)
                }
            }
            // The same low and high values go to the metric or imperial setter depending on the
            // user's unit setting; the header redraw refreshes the section this filter belongs to.
            AdvancedFilteringDataTypes.HEIGHT_PREF,
                -> {
                if (low != null && high != null) {
                    if (useMetric) {
                        presenter.onMetricHeightFilterChanged(low, high)
                    } else {
                        presenter.onImperialHeightFilterChanged(low, high)
                    }
                    notifyCellChanged(dataType)
                    notifyHeaderChanged(dataType)
                }
            }
            // Distance is always passed to the imperial setter; the country and state search flags
            // are forwarded only when distanceOff is also present, so a call with distanceOff null
            // ignores them.
            AdvancedFilteringDataTypes.DISTANCE_PREF,
                -> {
                if (low != null) {
                    presenter.onImperialDistanceFilterChanged(low)
                    edited = true
                    if (distanceOff != null) {
                        presenter.onDistanceOffChanged(distanceOff)
                        if (searchByCountry != null) {
                            presenter.onSearchByCountryChanged(searchByCountry)
                        }
                        if (searchByState != null) {
                            presenter.onSearchByStateChanged(searchByState)
                        }
                    }
                    notifyCellChanged(dataType)
                }
            }
            // Political alignment takes a low-high range like age and height and refreshes its
            // section header.
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT,
                -> {
                if (low != null && high != null) {
                    presenter.onPoliticalAlignmentChanged(low, high)
                    notifyCellChanged(dataType)
                    notifyHeaderChanged(dataType)
                }
            }
            else -> {}
        }
    }

    //Notifies the cell at a given position that the data has been changed based on the filters passed in
    private fun notifyCellChanged(dataType: AdvancedFilteringDataTypes) {
        // Finds the cell for this type in the configured list for the current flow, then looks up
        // its position in the adapter's own list.
        val profileScreen =
            config
                .getFiltersCells(isInSpeedDating)
                .firstOrNull { it.dataType == dataType }

        // The index must come from adapter.list rather than the config list, because setUserData
        // removes filtersWarning before handing the list over, which shifts later positions by
        // one.
        if (profileScreen != null) {
            val indexOfItem =
                adapter.list.indexOf(profileScreen)
            adapter.notifyItemChanged(indexOfItem)
        }
    }

    //Notifies the category cell that the data has been changed based on the filters passed in
    private fun notifyHeaderChanged(dataType: AdvancedFilteringDataTypes) {
        // If the cell type of the cell being passed does not have a cell header be default, notify the relationship plans header
        val headerType = when (dataType) {
            // Each filter maps to the branding header of its section; for example,
            // TEMPLE_RECOMMEND maps to RELIGIOUS_VIEWS_BRANDING, and any type not listed, such as
            // AGE_PREF, falls to RELATIONSHIP_PLANS_BRANDING.
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
            AdvancedFilteringDataTypes.DENOMINATION,
            AdvancedFilteringDataTypes.MISSION,
                -> {
                AdvancedFilteringDataTypes.RELIGIOUS_VIEWS_BRANDING
            }
            AdvancedFilteringDataTypes.EDUCATION,
            AdvancedFilteringDataTypes.RELOCATION,
            AdvancedFilteringDataTypes.LANGUAGES,
            AdvancedFilteringDataTypes.HEIGHT_PREF,
                -> {
                AdvancedFilteringDataTypes.ABOUT_YOU_BRANDING
            }
            AdvancedFilteringDataTypes.FITNESS_LEVEL,
            AdvancedFilteringDataTypes.PETS,
            AdvancedFilteringDataTypes.ALCOHOL,
            AdvancedFilteringDataTypes.SMOKE,
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT,
                -> {
                AdvancedFilteringDataTypes.LIFE_STYLE_BRANDING
            }
            AdvancedFilteringDataTypes.HAS_CHILDREN,
            AdvancedFilteringDataTypes.WANTS_CHILDREN,
            AdvancedFilteringDataTypes.MARITAL_HISTORY,
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
                -> {
                AdvancedFilteringDataTypes.FAMILY_PLANS_BRANDING
            }
            else -> AdvancedFilteringDataTypes.RELATIONSHIP_PLANS_BRANDING
        }

        // Get the cell for the category header and notify that it has been changed.
        val profileScreen =
            config
                .getFiltersCells(isInSpeedDating)
                .firstOrNull { it.dataType == headerType }
        // The section header is redrawn only when that header exists in the current flow's cell
        // list; otherwise this step is skipped.
        if (profileScreen != null) {
            val indexOfItem =
                adapter.list.indexOf(profileScreen)
            adapter.notifyItemChanged(indexOfItem)
        }

        // Get the premium brandingCell and notify it that it has been changed.
        val brandingScreen =
            config.getFiltersCells(isInSpeedDating).firstOrNull { it.dataType == AdvancedFilteringDataTypes.PREMIUM_FILTERS_BRANDING }
        // The premium branding cell is redrawn on every header change, whatever the section, so
        // its content follows every filter edit.
        if (brandingScreen != null) {
            val indexOfItem =
                adapter.list.indexOf(brandingScreen)
            adapter.notifyItemChanged(indexOfItem)
        }
    }

    /**
     * Shows the dialog only when there is a context, the activity is not finishing and isRunning
     * reports it running; otherwise the dialog is dropped.
     */
    private fun showAlert(dialog: com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog) {
        context?.let {
            val builder = getAlertDialogBuilder(it, dialog)
            val activity = activity
            if (activity != null) {
                if (activity.isFinishing.not()) {
                    if (isRunning(activity)) {
                        builder.showAlertDialogWithDefaultInsets()
                    }
                }
            }
        }
    }

    /**
     * Routes the failure through the presenter's error path instead of showing a dialog here, with
     * the error string resource and a fixed log message.
     */
    private fun showCantOpenLinkError() {
        presenter.onError(R.string.error_cant_open_url, null, "can't give feedback link")
    }

    /**
     * Builds the support dialog from the current user, FAQ list and premium state; without a
     * context it only logs the error code and message and returns null.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?,
    ): com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog? {
        val context = context
        if (context != null) {
            val melviNiaHandler: MelviNiaInteractor = this.melviNiaHandler
            val faqList = listOfPrilaRenFAQArticleIds
            // The user fetch in setup may not have returned yet, in which case emptySimpleUser
            // stands in for the user.
            val user = if (this::user.isInitialized) this.user else getEmptySimpleUser()
            return getSupportDialog(
                SupportRequest(
                    messageId = messageId,
                    context = context,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    user = user,
                    customFAQArticleIds = faqList,
                    fragManager = childFragmentManager,
                    isPremium = isPremium,
                    errorCode = errorCode,
                    errorMessage = errorMessage,
                ),
            )
        } else {
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
            return null
        }
    }

    /**
     * Both branches pass searchRadiusMi unchanged; only the height bounds switch, to the
     * centimetre fields when the metric setting is on and to heightMin and heightMax otherwise.
     */
    private fun setCriteria(user: FiltersPresenter.User) {
        if (useMetric) {
            binding?.setCriteria(
                SearchCriteria(
                    user.location,
                    user.searchRadiusMi,
                    user.ageLow,
                    user.ageHigh,
                    user.heightMinCm,
                    user.heightMaxCm,
                ),
            )
        } else {
            binding?.setCriteria(
                SearchCriteria(
                    user.location,
                    user.searchRadiusMi,
                    user.ageLow,
                    user.ageHigh,
                    user.heightMin,
                    user.heightMax,
                ),
            )
        }
    }

    /**
     * Only a true flag closes the screen.
     */
    private fun onFiltersClosed(finish: Boolean) {
        if (finish) {
            finish()
        }
    }

    /**
     * The presenter may call this from another thread, so all view work is posted to the UI
     * thread; a dialog is shown only when state.dialog is this AlertDialog type.
     */
    override fun updateState(state: FiltersPresenter.State) {
        activity?.runOnUiThread {
            if (state.dialog is com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog) {
                showAlert(state.dialog as com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog)
            }
            binding?.loader?.visibility = state.loaderVisibility
        }
    }

    /**
     * Lets the presenter read the shared speed-dating filters and the current flow without holding
     * a view-model reference of its own.
     */
    override fun getSpeedDatingFiltersFromViewModel(): SpeedDatingFilters {
        return speedDatingViewModel.filters
    }

    override fun getIsSpeedDating(): Boolean {
        return isInSpeedDating
    }

    /**
     * Redraws the whole list on the UI thread, used when many cells may have changed at once.
     */
    override fun reloadList() {
        activity?.runOnUiThread {
            adapter.notifyDataSetChanged()
        }
    }

    override fun postUserPrefChangedEvent() {
        activity?.runOnUiThread {
            // Posts a prefs-changed event on the app's event bus with ageChanged and byCountry
            // both false, so listeners refresh without treating it as an age or country change.
            val event = UserPrefsChangedEvent(false, false)
            OttoBus.getInstance().post(event)
        }
    }

    /**
     * Sends the close request, with the match and match id, to whoever listens for
     * result_speed_dating_filters_should_close, then leaves through finish, which may also send
     * the filters-changed result.
     */
    internal fun close(
        match: MatchProfile?,
        matchId: String?,
    ) {
        setFragmentResult(
            "result_speed_dating_filters_should_close",
            bundleOf(
                "result_speed_dating_filters_should_close" to true,
                "EXTRA_MATCH" to match,
                "match_id" to matchId,
            ),
        )
        finish()
    }

    /**
     * The normal flow shows the tab bar that setup hid; the speed-dating flow instead tells its
     * parent that filters changed, but only when edited is true.
     */
    override fun finish() {
        if (!isInSpeedDating) {
            if (this::interactor.isInitialized) {
                interactor.showTabBar()
            }
        } else {
            if (edited) {
                setFragmentResult("result_speed_dating_filters_changed", bundleOf("result_speed_dating_filters_changed" to true))
            }
        }

        // Pops this screen after any result has been set, so the parent receives the result when
        // it resumes.
        navController.popBackStack()
    }

    /**
     * Runs on the UI thread; the list is copied into an ArrayList before removing filtersWarning,
     * so the configured list itself is left as it was.
     */
    override fun setUserData() {
        activity?.runOnUiThread {
            val profileScreens = config.getFiltersCells(isInSpeedDating).toArrayList()
            profileScreens.remove(filtersWarning)
            adapter.list = profileScreens
            // The adapter is attached only after its list is set, and the search criteria are
            // bound from the presenter's current user.
            binding?.applyFiltersList?.adapter = adapter
            setCriteria(presenter.user)
        }
    }

    /**
     * Navigates safely to the personal-info screen.
     */
    override fun openPersonalInfo() {
        navController.navigateSafe(FiltersFragmentDirections.actionNavigationFiltersToNavigationPersonalInfo())
    }

    /**
     * Each section clear already calls presenter.updateUser, so this runs it four times and once
     * more at the end; the false flag is passed to each section clear.
     */
    override fun clearAllPremiumFilters() {
        clearAllAbout(false)
        clearAllFamily(false)
        clearAllLifestyle(false)
        clearAllReligion(false)
        presenter.updateUser()
    }

    /**
     * Resets height to 36–95 on the imperial scale and 91–241 on the metric scale and stores -1
     * for low_cm and high_cm in preferences, the same values clearIndividualField uses for
     * HEIGHT_PREF.
     */
    override fun clearAllAbout(shouldSave: Boolean) {
        presenter.onImperialHeightFilterChanged(36, 95)
        presenter.onMetricHeightFilterChanged(91, 241)
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putInt("low_cm", -1)
        editor.putInt("high_cm", -1)
        editor.apply()
        // The remaining About filters become empty lists; an empty list is what later makes the
        // getters return the open-to-all text.
        presenter.onEducationChanged(FilterListInt(false, listOf()))
        presenter.onLanguagesChanged(FilterListEnum(false, listOf()))
        presenter.onRelocationChanged(FilterListEnum(false, listOf()))
        // Cells are redrawn first; HEIGHT_PREF is passed to notifyHeaderChanged only as a member
        // of the About section, so the About header is refreshed.
        notifyCellChanged(AdvancedFilteringDataTypes.HEIGHT_PREF)
        notifyCellChanged(AdvancedFilteringDataTypes.EDUCATION)
        notifyCellChanged(AdvancedFilteringDataTypes.LANGUAGES)
        notifyCellChanged(AdvancedFilteringDataTypes.RELOCATION)
        notifyHeaderChanged(AdvancedFilteringDataTypes.HEIGHT_PREF)
        // The changed flags are set before updateUser, so the presenter knows which fields to send
        // even though their new values are empty.
        presenter.heightChanged = true
        presenter.educationChanged = true
        presenter.languagesChanged = true
        presenter.relocationChanged = true
        presenter.updateUser()
    }

    /**
     * Clears the four family filters to empty lists, redraws their cells and the family header
     * through MARITAL_HISTORY, flags them changed, then saves.
     */
    override fun clearAllFamily(shouldSave: Boolean) {
        presenter.onMaritalHistoryChanged(FilterListEnum(false, listOf()))
        presenter.onHasChildrenChanged(FilterListEnum(false, listOf()))
        presenter.onRelationshipPlansChanged(FilterListEnum(false, listOf()))
        presenter.onWantsChildrenChanged(FilterListEnum(false, listOf()))
        notifyCellChanged(AdvancedFilteringDataTypes.MARITAL_HISTORY)
        notifyCellChanged(AdvancedFilteringDataTypes.HAS_CHILDREN)
        notifyCellChanged(AdvancedFilteringDataTypes.RELATIONSHIP_PLANS)
        notifyCellChanged(AdvancedFilteringDataTypes.WANTS_CHILDREN)
        notifyHeaderChanged(AdvancedFilteringDataTypes.MARITAL_HISTORY)
        presenter.maritalHistoryChanged = true
        presenter.hasChildrenChanged = true
        presenter.relationshipPlansChanged = true
        presenter.wantsChildrenChanged = true
        presenter.updateUser()
    }

    /**
     * Political alignment resets to the full 0–100 range instead of an empty list; the other
     * lifestyle filters become empty lists.
     */
    override fun clearAllLifestyle(shouldSave: Boolean) {
        presenter.onFitnessLevelChanged(FilterListInt(false, listOf()))
        presenter.onPetsChanged(FilterListEnum(false, listOf()))
        presenter.onPoliticalAlignmentChanged(0, 100)
        presenter.onAlcoholChanged(FilterListEnum(false, listOf()))
        presenter.onSmokingChanged(FilterListEnum(false, listOf()))
        notifyCellChanged(AdvancedFilteringDataTypes.FITNESS_LEVEL)
        notifyCellChanged(AdvancedFilteringDataTypes.PETS)
        notifyCellChanged(AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT)
        notifyCellChanged(AdvancedFilteringDataTypes.SMOKE)
        notifyCellChanged(AdvancedFilteringDataTypes.ALCOHOL)
        notifyHeaderChanged(AdvancedFilteringDataTypes.PETS)
        presenter.fitnessLevelChanged = true
        presenter.petsChanged = true
        presenter.politicalAlignmentChanged = true
        presenter.alcoholChanged = true
        presenter.smokingChanged = true
        presenter.updateUser()
    }

    /**
     * Clears the religion filters; MISSION resets to an empty boolean list and CHURCH_ACTIVITY
     * stands for the section when its header is redrawn.
     */
    override fun clearAllReligion(shouldSave: Boolean) {
        presenter.onChurchActivityChanged(FilterListInt(false, listOf()))
        presenter.onTempleRecommendChanged(FilterListEnum(false, listOf()))
        presenter.onServedMissionChanged(FilterListBool(false, listOf()))
        presenter.onDenominationChanged(FilterListEnum(false, listOf()))
        notifyCellChanged(AdvancedFilteringDataTypes.CHURCH_ACTIVITY)
        notifyCellChanged(AdvancedFilteringDataTypes.TEMPLE_RECOMMEND)
        notifyCellChanged(AdvancedFilteringDataTypes.MISSION)
        notifyCellChanged(AdvancedFilteringDataTypes.DENOMINATION)
        notifyHeaderChanged(AdvancedFilteringDataTypes.CHURCH_ACTIVITY)
        presenter.churchActivityChanged = true
        presenter.templeRecommendChanged = true
        presenter.servedMissionChanged = true
        presenter.denominationChanged = true
        presenter.updateUser()
    }

    /**
     * Resets one filter the same way the section clears do, redraws its cell and section header,
     * then saves; a type with no case here still gets the redraw and the save.
     */
    override fun clearIndividualField(type: AdvancedFilteringDataTypes) {
        when (type) {
            AdvancedFilteringDataTypes.EDUCATION -> {
                presenter.onEducationChanged(FilterListInt(false, listOf()))
                presenter.educationChanged = true
            }
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> {
                presenter.onChurchActivityChanged(FilterListInt(false, listOf()))
                presenter.churchActivityChanged = true
            }
            AdvancedFilteringDataTypes.FITNESS_LEVEL -> {
                presenter.onFitnessLevelChanged(FilterListInt(false, listOf()))
                presenter.fitnessLevelChanged = true
            }
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> {
                presenter.onRelationshipPlansChanged(FilterListEnum(false, listOf()))
                presenter.relationshipPlansChanged = true
            }
            AdvancedFilteringDataTypes.RELOCATION -> {
                presenter.onRelocationChanged(FilterListEnum(false, listOf()))
                presenter.relocationChanged = true
            }
            AdvancedFilteringDataTypes.MARITAL_HISTORY -> {
                presenter.onMaritalHistoryChanged(FilterListEnum(false, listOf()))
                presenter.maritalHistoryChanged = true
            }
            AdvancedFilteringDataTypes.WANTS_CHILDREN -> {
                presenter.onWantsChildrenChanged(FilterListEnum(false, listOf()))
                presenter.wantsChildrenChanged = true
            }
            AdvancedFilteringDataTypes.HAS_CHILDREN -> {
                presenter.onHasChildrenChanged(FilterListEnum(false, listOf()))
                presenter.hasChildrenChanged = true
            }
            AdvancedFilteringDataTypes.PETS -> {
                presenter.onPetsChanged(FilterListEnum(false, listOf()))
                presenter.petsChanged = true
            }
            AdvancedFilteringDataTypes.LANGUAGES -> {
                presenter.onLanguagesChanged(FilterListEnum(false, listOf()))
                presenter.languagesChanged = true
            }
            AdvancedFilteringDataTypes.ALCOHOL -> {
                presenter.onAlcoholChanged(FilterListEnum(false, listOf()))
                presenter.alcoholChanged = true
            }
            AdvancedFilteringDataTypes.SMOKE -> {
                presenter.onSmokingChanged(FilterListEnum(false, listOf()))
                presenter.smokingChanged = true
            }
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> {
                presenter.onTempleRecommendChanged(FilterListEnum(false, listOf()))
                presenter.templeRecommendChanged = true
            }
            AdvancedFilteringDataTypes.MISSION -> {
                presenter.onServedMissionChanged(FilterListBool(false, listOf()))
                presenter.servedMissionChanged = true
            }
            AdvancedFilteringDataTypes.DENOMINATION -> {
                presenter.onDenominationChanged(FilterListEnum(false, listOf()))
                presenter.denominationChanged = true
            }
            // Height uses the same reset range and -1 preference values as clearAllAbout.
            AdvancedFilteringDataTypes.HEIGHT_PREF -> {
                presenter.onMetricHeightFilterChanged(91, 241)
                presenter.onImperialHeightFilterChanged(36, 95)
                val editor: SharedPreferences.Editor = pref.edit()
                editor.putInt("low_cm", -1)
                editor.putInt("high_cm", -1)
                editor.apply()
                presenter.heightChanged = true
            }
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                presenter.onPoliticalAlignmentChanged(0, 100)
                presenter.politicalAlignmentChanged = true
            }
            else -> {}
        }
        notifyCellChanged(type)
        // One member type is passed per section so that notifyHeaderChanged resolves it to the
        // right header; for example, clearing SMOKE passes FITNESS_LEVEL, which maps to
        // LIFE_STYLE_BRANDING.
        when (type) {
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
            AdvancedFilteringDataTypes.DENOMINATION,
            AdvancedFilteringDataTypes.MISSION,
                -> {
                notifyHeaderChanged(AdvancedFilteringDataTypes.CHURCH_ACTIVITY)
            }
            AdvancedFilteringDataTypes.EDUCATION,
            AdvancedFilteringDataTypes.RELOCATION,
            AdvancedFilteringDataTypes.LANGUAGES,
            AdvancedFilteringDataTypes.HEIGHT_PREF,
                -> {
                notifyHeaderChanged(AdvancedFilteringDataTypes.HEIGHT_PREF)
            }
            AdvancedFilteringDataTypes.FITNESS_LEVEL,
            AdvancedFilteringDataTypes.PETS,
            AdvancedFilteringDataTypes.ALCOHOL,
            AdvancedFilteringDataTypes.SMOKE,
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT,
                -> {
                notifyHeaderChanged(AdvancedFilteringDataTypes.FITNESS_LEVEL)
            }
            AdvancedFilteringDataTypes.HAS_CHILDREN,
            AdvancedFilteringDataTypes.WANTS_CHILDREN,
            AdvancedFilteringDataTypes.MARITAL_HISTORY,
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
                -> {
                notifyHeaderChanged(AdvancedFilteringDataTypes.MARITAL_HISTORY)
            }
            else -> {}
        }
        // Saves after the redraws, so the cells show the cleared value before the save completes.
        presenter.updateUser()
    }

    /**
     * The clear-all control is enabled when any of the four sections has something to clear.
     */
    override fun clearAllPremiumFiltersIsEnabled(): Boolean =
        this.clearAllAboutIsVisible() || this.clearAllFamilyIsVisible() || this.clearAllLifestyleIsVisible() || this.clearAllReligionIsVisible()

    /**
     * A section is clearable when any of its display strings differs from the open-to-all text;
     * for example, if education shows anything else, the About clear is visible even when height,
     * languages and relocation are open to all.
     */
    override fun clearAllAboutIsVisible(): Boolean =
        presenter.state.height != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.education != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.languages != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.relocation != getString(R.string.distance_relocate_open_to_all)

    override fun clearAllFamilyIsVisible(): Boolean =
        presenter.state.maritalHistory != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.hasChildren != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.relationshipPlans != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.wantsChildren != getString(R.string.distance_relocate_open_to_all)

    override fun clearAllLifestyleIsVisible(): Boolean =
        presenter.state.fitnessLevel != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.pets != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.politicalAlignment != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.alcohol != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.smoking != getString(R.string.distance_relocate_open_to_all)

    override fun clearAllReligionIsVisible(): Boolean =
        presenter.state.churchActivity != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.templeRecommend != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.servedMission != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.denomination != getString(R.string.distance_relocate_open_to_all)

    /**
     * These getters feed the adapter's cells; each reads the presenter's current state on every
     * call, so a redraw always shows the latest value.
     */
    override val age: String get() = presenter.state.age

    override val searchRange: String get() = presenter.state.searchRange

    override val churchActivity: String get() = presenter.state.churchActivity

    override val education: String get() = presenter.state.education

    override val fitnessLevel: String get() = presenter.state.fitnessLevel

    override val hasChildren: String get() = presenter.state.hasChildren

    override val languages: String get() = presenter.state.languages

    override val maritalHistory: String get() = presenter.state.maritalHistory

    override val pets: String get() = presenter.state.pets

    override val politicalAlignment: String get() = presenter.state.politicalAlignment

    override val relationshipPlans: String get() = presenter.state.relationshipPlans

    override val relocation: String get() = presenter.state.relocation

    override val alcohol: String get() = presenter.state.alcohol

    override val denomination: String get() = presenter.state.denomination

    override val smoking: String get() = presenter.state.smoking

    override val servedMission: String get() = presenter.state.servedMission

    override val templeRecommend: String get() = presenter.state.templeRecommend

    override val wantsChildren: String get() = presenter.state.wantsChildren

    override val height: String get() = presenter.state.height

    /**
     * Reports false when the presenter has no premium model yet.
     */
    override val isPremium: Boolean get() = presenter.premiumModel?.enabled ?: false

    /**
     * Uses the same value for the peek height and the maximum height of the sheet, and does
     * nothing before setup has created the sheet behavior.
     */
    fun setPeekHeightForBottomSheet(peekHeight: Double) {
        dataCollectionBottomSheetBehavior?.let { behavior ->
            activity?.let {
                setPeekHeight(peekHeight, behavior, it)
                setMaxHeight(peekHeight, behavior, it)
            }
        }
    }

    /**
     * With the repeats in the nested callbacks, the list screen is opened at 0, 100, 200, 300,
     * 400, 500 and 600 ms, while the sheet is shown at about 400 ms (100 ms here plus the 300 ms
     * in openDataCollectionBottomSheet), so the last two opens land after the sheet is visible.
     */
    private fun openCheckListBottomSheet(screen: ProfileScreen) {
        // Open the list screen again at 100 ms intervals
        dataCollectionFragment.openListScreen(screen)
        Handler(Looper.getMainLooper()).postDelayed({
            dataCollectionFragment.openListScreen(screen)
            Handler(Looper.getMainLooper()).postDelayed({
                dataCollectionFragment.openListScreen(screen)
                Handler(Looper.getMainLooper()).postDelayed({
                    dataCollectionFragment.openListScreen(screen)
                    Handler(Looper.getMainLooper()).postDelayed({
                        dataCollectionFragment.openListScreen(screen)
                        Handler(Looper.getMainLooper()).postDelayed({
                            dataCollectionFragment.openListScreen(screen)
                            Handler(Looper.getMainLooper()).postDelayed({
                                dataCollectionFragment.openListScreen(screen)
                            }, 100)
                        }, 100)
                    }, 100)
                }, 100)
            }, 100)
        }, 100)

        // Starts its 100 ms timer alongside the repeats, not after them.
        Handler(Looper.getMainLooper()).postDelayed({
            openDataCollectionBottomSheet()
        }, 100)
    }

    /**
     * Same timing as the check-list path: seven opens of the double-slider screen from 0 to 600 ms
     * and the sheet shown at about 400 ms.
     */
    private fun openDoubleThumbedSliderBottomSheet(
        isInSpeedDating: Boolean,
        screen: ProfileScreen,
    ) {
        // Open the slider screen again at 100 ms intervals
        dataCollectionFragment.openDoubleSliderScreen(screen)
        Handler(Looper.getMainLooper()).postDelayed({
            dataCollectionFragment.openDoubleSliderScreen(screen)
            Handler(Looper.getMainLooper()).postDelayed({
                dataCollectionFragment.openDoubleSliderScreen(screen)
                Handler(Looper.getMainLooper()).postDelayed({
                    dataCollectionFragment.openDoubleSliderScreen(screen)
                    Handler(Looper.getMainLooper()).postDelayed({
                        dataCollectionFragment.openDoubleSliderScreen(screen)
                        Handler(Looper.getMainLooper()).postDelayed({
                            dataCollectionFragment.openDoubleSliderScreen(screen)
                            Handler(Looper.getMainLooper()).postDelayed({
                                dataCollectionFragment.openDoubleSliderScreen(screen)
                            }, 100)
                        }, 100)
                    }, 100)
                }, 100)
            }, 100)
        }, 100)

        // The sheet timer starts at the same moment as the first repeat.
        Handler(Looper.getMainLooper()).postDelayed({
            openDataCollectionBottomSheet()
        }, 100)
    }

    /**
     * Chooses the editor for the tapped cell: check lists for multi-choice filters, the
     * double-thumbed slider for ranges, the distance slider for distance, and an external link for
     * the feedback cell.
     */
    override fun onChevronClicked(screen: ProfileScreen) {
        when (screen.dataType) {
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
            AdvancedFilteringDataTypes.EDUCATION,
            AdvancedFilteringDataTypes.FITNESS_LEVEL,
            AdvancedFilteringDataTypes.HAS_CHILDREN,
            AdvancedFilteringDataTypes.WANTS_CHILDREN,
            AdvancedFilteringDataTypes.MARITAL_HISTORY,
            AdvancedFilteringDataTypes.RELOCATION,
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
            AdvancedFilteringDataTypes.LANGUAGES,
            AdvancedFilteringDataTypes.PETS,
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
            AdvancedFilteringDataTypes.ALCOHOL,
            AdvancedFilteringDataTypes.DENOMINATION,
            AdvancedFilteringDataTypes.SMOKE,
            AdvancedFilteringDataTypes.MISSION,
                -> {
                openCheckListBottomSheet(screen)
            }
            // Height and political alignment always open the slider in non-speed-dating mode,
            // whichever flow is showing.
            AdvancedFilteringDataTypes.HEIGHT_PREF,
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT,
                -> {
                openDoubleThumbedSliderBottomSheet(false, screen)
            }
            // Only age passes the real flow flag, so in speed dating the age slider works on the
            // speed-dating values.
            AdvancedFilteringDataTypes.AGE_PREF,
                -> {
                openDoubleThumbedSliderBottomSheet(isInSpeedDating, screen)
            }
            // Distance opens its slider at 0, 100 and 200 ms, and the sheet is shown at about 400
            // ms.
            AdvancedFilteringDataTypes.DISTANCE_PREF,
                -> {
                dataCollectionFragment.openDistanceSliderScreen()
                Handler(Looper.getMainLooper()).postDelayed({
                    dataCollectionFragment.openDistanceSliderScreen()
                    Handler(Looper.getMainLooper()).postDelayed({
                        dataCollectionFragment.openDistanceSliderScreen()
                    }, 100)
                }, 100)

                Handler(Looper.getMainLooper()).postDelayed({
                    openDataCollectionBottomSheet()
                }, 100)
            }
            // The feedback cell opens a link instead of the sheet; when openUrl reports failure,
            // the can't-open-link error goes through the presenter.
            AdvancedFilteringDataTypes.IMPROVE_MUTUAL,
                -> {
                context?.let {
                    if (!openUrl(
                            it,
                            C.socialMediaLinks.giveFeedback,
                            "give_feed_back_viewed",
                        )
                    ) {
                        showCantOpenLinkError()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Starts the paywall with the see-who-likes-me entrance and a starting side taken from that
     * string resource; the result is handled by the launcher registered in init.
     */
    override fun openPaywall() {
        val intent = Intent(context, PaywallActivity::class.java)
        intent.putExtra("starting_side", context?.getString(R.string.see_who_likes_me))
        intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.chat_see_who_likes_me)
        // Must use the launcher registered in init, which marks the user premium and refetches the
        // premium state after a successful purchase.
        paywallResultLauncher.launch(intent)
    }
}
