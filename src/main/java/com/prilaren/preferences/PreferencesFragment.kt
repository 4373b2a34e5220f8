/*
 * Shows search filters as a list of cells and lets each cell be edited in a bottom sheet hosted by
 * a child ApplyFiltersDataCollectionFragment. Edits reach this fragment through onDataChanged or
 * the clear methods. Each edit is passed to PreferencesPresenter, and then the adapter rebinds the
 * changed cell, its section header and the premium header. The String properties read their text
 * from presenter.state, so a rebound cell shows the new value. In speed-dating mode the screen
 * adds a Compose banner for incoming requests and reports closing or edited filters to its parent
 * as fragment results. Injection must run before setup, which onCreateView ensures, and binding is
 * non-null only while the view exists.
 */
package com.prilaren.preferences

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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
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
import com.prilaren.composables.HandleIncomingRequestBanner
import com.prilaren.databinding.FragmentPreferencesBinding
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.SearchCriteria
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.filtersWarning
import com.prilaren.dataobjects.advancedFiltering.getAdvancedFiltersEnumListFromIntList
import com.prilaren.dataobjects.advancedFiltering.getBooleanListFromListOfInts
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setMaxHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.setPeekHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.newMain.MainInteractor
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionFragment
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.openSpeedDatingIncomingRequest
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import com.prilaren.ui.paywall.PaywallActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts both as the presenter's view and as the adapter's callback target. The presenter drives
 * loading, dialogs and list reloads. The adapter calls back for chevron taps, clear actions,
 * visibility checks and the current text of each filter.
 */
class PreferencesFragment :
    Fragment(),
    PreferencesPresenter.View,
    ApplyFiltersAdapter.Activity {

    @Inject
    lateinit var presenter: PreferencesPresenter
    @Inject
    lateinit var pref: SharedPreferences
    @Inject
    lateinit var adapter: ApplyFiltersAdapter
    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor
    /**
     * Stays uninitialized until the getUser callback in setup runs; getSupportModal checks
     * isInitialized and falls back to an empty user until then.
     */
    lateinit var user: SimpleUser
    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler
    @Inject
    lateinit var config: OnboardingConfig
    /**
     * Assigned in setup from findNavController and used by finish, both navigate methods and the
     * speed-dating banner tap.
     */
    internal lateinit var navController: NavController
    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses a safe call, so
     * delayed posts and runOnUiThread blocks that run after the view is gone skip their view work.
     */
    var binding: FragmentPreferencesBinding? = null
    /**
     * Stays null if setup had no activity or scroll view; every use is a safe call, so opening,
     * closing and resizing then do nothing.
     */
    private var dataCollectionBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Found in the child fragment manager during setup; setTitle and setIcon check isInitialized
     * so that calls made before then do nothing.
     */
    private lateinit var dataCollectionFragment: ApplyFiltersDataCollectionFragment
    /**
     * Read from navigation arguments in setup; when true, onDetach switches the nav view and
     * status bar back to dark.
     */
    private var shouldBeDarkOnExit: Boolean = false

    /**
     * Assigned in onAttach only when the host activity implements MainInteractor, so every use
     * outside onAttach first checks isInitialized.
     */
    lateinit var interactor: MainInteractor
    /**
     * Scoped to the host activity through activityViewModels; the paywall result marks premium as
     * enabled on it.
     */
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()
    /**
     * Selects the speed-dating variant. It chooses the cell set taken from config, skips the
     * header icon, adds the banner and the result listener, and changes what finish does.
     */
    private var isSpeedDating: Boolean = false
    /**
     * Set only when an age or distance value arrives in onDataChanged; finish reports it to the
     * parent only in speed-dating mode.
     */
    private var edited = false

    /**
     * Activity-scoped, so any fragment of the same activity that uses activityViewModels gets this
     * same instance and its incoming-request state.
     */
    internal val speedDatingListViewModel: SpeedDatingListViewModel by activityViewModels()
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. On RESULT_OK it marks premium as enabled in the shared
     * view model and asks the presenter to fetch premium again. Any other result code is ignored.
     */
    private val paywallResultLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                seeWhoLikesMeViewModel.setPremiumEnabled(true)
                // The list reload runs inside the getPremium callback, so it happens when the
                // presenter invokes that callback rather than immediately.
                presenter.getPremium { reloadList() }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            if (isDarkMode(it)) {
                activity?.setLightStatusBar()
            } else {
                activity?.setLightStatusBar()
            }
        }
    }

    /**
     * Injection runs first because setup reads presenter, simpleUserHandler and navigation state.
     * The binding is inflated before setup because setup wires its listeners and views through it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AndroidSupportInjection.inject(this)
        binding = FragmentPreferencesBinding.inflate(inflater, container, false)
        setup()
        return binding?.root
    }

    /**
     * Runs on every view creation. onAttach has already run, so interactor is set if the host
     * supports it.
     */
    private fun setup() {
        if (this::interactor.isInitialized) {
            // The tab bar is hidden while this screen is shown. finish shows it again only in
            // regular mode, so after speed-dating mode it stays hidden.
            interactor.hideTabBar()
        }
        navController = findNavController()
        // Both flags come from Safe Args; with no arguments they keep their false defaults.
        arguments?.let {
            shouldBeDarkOnExit = PreferencesFragmentArgs.fromBundle(it).shouldBeDarkOnExit
            isSpeedDating = PreferencesFragmentArgs.fromBundle(it).isSpeedDating
        }
        // Requires an ApplyFiltersDataCollectionFragment registered under data_collection_fragment
        // in the child manager; otherwise the non-nullable cast throws. The bottom sheet set up
        // next gets a hide callback that makes the container invisible and then invokes the child
        // interactor's optional back-pressed callback, if one is set.
        dataCollectionFragment =
            childFragmentManager.findFragmentById(R.id.data_collection_fragment) as ApplyFiltersDataCollectionFragment
        // Assign bottom sheet behaviors
        activity?.let { act ->
            binding?.dataCollectionScroll?.let { dataCollectionScroll ->
                dataCollectionBottomSheetBehavior = setupBottomSheetBehavior(
                    0.85,
                    dataCollectionScroll,
                    act,
                    onHideCompletion = {
                        binding?.dataCollectionContainer?.visibility = View.INVISIBLE
                        dataCollectionFragment.interactor.onApplyFiltersDataCollectionBackPressedAlternative?.invoke()
                    }
                ) {}
            }
        }

        // The back arrow finishes the screen, and a tap on the container closes the sheet.
        setupClickListeners()
        // Hands this fragment to the layout's data binding variable.
        binding?.setFragment(this)
        val ctx = context
        // Only regular mode sets the filter icon in the header and makes it visible; speed-dating
        // mode leaves the icon as the layout defines it.
        if (ctx != null && !isSpeedDating) {
            binding?.header?.icon?.setImageDrawable(AppCompatResources.getDrawable(ctx, R.drawable.ic_filters_30_by_30))
            binding?.header?.icon?.setVisibility(View.VISIBLE)
        }
        // Passes presenter.userId to simpleUserHandler; user is assigned whenever its callback
        // fires.
        simpleUserHandler.getUser(presenter.userId) { user = it }

        // The listener key and the boolean key in the bundle are the same string. When another
        // fragment sets this result with the flag true, the match and match id are forwarded
        // upward through close, which also pops this screen.
        if (isSpeedDating) {
            setFragmentResultListener("result_speed_dating_incoming_request_should_close") { _, bundle ->
                val shouldClose = bundle.getBoolean("result_speed_dating_incoming_request_should_close")
                // The typed getSerializable overload exists only from API 33; older versions use
                // the deprecated untyped call with a safe cast, and a missing value gives null
                // either way.
                val match = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("EXTRA_MATCH") as? MatchProfile
                }
                val matchId = bundle.getString("match_id")
                // A false or missing flag (getBoolean defaults to false) leaves the screen open
                // and ignores the match data.
                if (shouldClose) close(match, matchId)
            }

            binding?.speedDatingComposeView?.apply {
                // Disposes the composition when the view tree's lifecycle owner is destroyed, so
                // it follows the fragment's view lifetime rather than the fragment's own lifetime.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Transparent
                    ) {
                        // The ComposeView is passed so the banner gets a view context.
                        SpeedDatingContent(
                            viewModel = speedDatingListViewModel,
                            composeView = this
                        )
                    }
                }
            }
        }
    }

    /** The incoming speed-dating request banner over this screen; a tap opens the request. */
    @Composable
    private fun SpeedDatingContent(viewModel: SpeedDatingListViewModel, composeView: ComposeView) {
        // observeAsState recomposes when the LiveData emits. The request read here is the one the
        // banner tap opens, and a null request makes the tap do nothing.
        val currentRequest = viewModel.getCurrentIncomingRequest().observeAsState().value?.value
        HandleIncomingRequestBanner(viewModel, pref, composeView.context, source = "speed_dating_preferences") {
            currentRequest?.let { openSpeedDatingIncomingRequest(navController, viewModel, it, false) }
        }
    }

    /**
     * Runs before onCreateView, so interactor is ready when setup hides the tab bar. The nav view
     * and status bar become light on every attach, and onDetach reverses this only when
     * shouldBeDarkOnExit is set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            interactor = context
            interactor.setLightNavView(true)
        }
        activity?.setLightStatusBar()
    }

    /**
     * shouldBeDarkOnExit is read in setup, so it stays false if no view was ever created.
     */
    override fun onDetach() {
        super.onDetach()
        if (shouldBeDarkOnExit) {
            if (this::interactor.isInitialized) {
                interactor.setLightNavView(false)
            }
            activity?.setDarkStatusBar()
        }
    }

    /**
     * Empties the bundle before the superclass writes its own state, so anything put into it
     * earlier in the save is dropped.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    /**
     * Logs the screen name on every start; presenter.onStart and presenter.onStop are paired with
     * the fragment's start and stop.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            Analytics.setCurrentScreen(it, "Preferences", null)
        }
        presenter.onStart()
    }

    /**
     * onFiltersClosed(false) does not finish, so stopping the fragment leaves the back stack as it
     * is.
     */
    override fun onStop() {
        super.onStop()
        presenter.onStop()
        onFiltersClosed(false)
    }

    /**
     * Clears the binding reference; later callbacks see null through their safe calls.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupClickListeners() {
        binding?.header?.backnav?.setOnClickListener {
            onFiltersClosed(true)
        }
        binding?.dataCollectionContainer?.setOnClickListener {
            closeDataCollectionBottomSheet()
        }
    }

    /**
     * The 300 ms delay counts from this call. Callers post this call after 100 ms, so the sheet
     * starts opening about 400 ms after a chevron tap. The container is made visible before the
     * sheet opens, and the hide callback from setup makes it invisible again.
     */
    private fun openDataCollectionBottomSheet() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.dataCollectionScroll?.let { dataCollectionScroll ->
                binding?.dataCollectionContainer?.visibility = View.VISIBLE
                dataCollectionBottomSheetBehavior?.open(dataCollectionScroll)
            }
        }, 300)
    }

    fun openWardhop() {
        navController.navigateSafe(PreferencesFragmentDirections.actionNavigationPreferencesToNavigationWardhop())
    }

    /**
     * Does nothing if no behavior was created in setup.
     */
    fun closeDataCollectionBottomSheet() {
        dataCollectionBottomSheetBehavior?.close()
    }

    /**
     * Forwarded to the child fragment; ignored while dataCollectionFragment is still unassigned.
     */
    fun setTitle(titleId: Int) {
        if (::dataCollectionFragment.isInitialized) {
            dataCollectionFragment.setTitle(titleId)
        }
    }

    /**
     * Same guard as setTitle: ignored until setup has assigned the child fragment.
     */
    fun setIcon(iconId: Int) {
        if (::dataCollectionFragment.isInitialized) {
            dataCollectionFragment.setIcon(iconId)
        }
    }

    /**
     * Single entry point for values edited in the data collection sheet. Which arguments matter
     * depends on dataType. List types read only value5. Range types read value1 and value2.
     * Distance reads value1, plus value3 and value4. A null in a needed argument turns the call
     * into a no-op. In each branch the presenter is updated before the adapter rebinds, so the
     * cells read the new state.
     */
    fun onDataChanged(
        dataType: AdvancedFilteringDataTypes,
        value1: Int?,
        value2: Int?,
        value3: Boolean?,
        value4: Boolean?,
        value5: List<Int>?
    ) {
        when (dataType) {
            // List of ints
            AdvancedFilteringDataTypes.EDUCATION,
            AdvancedFilteringDataTypes.FITNESS_LEVEL,
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> {
                // Wraps the ints with a false first flag; a null value5 skips both the presenter
                // call and the refresh. The inner when repeats the outer cases, so its else branch
                // is never taken.
                val listOfIntsChanged = value5?.let { FilterListInt(false, it) }
                listOfIntsChanged?.let { list ->
                    when (dataType) {
                        AdvancedFilteringDataTypes.EDUCATION -> presenter.onEducationChanged(list)
                        AdvancedFilteringDataTypes.FITNESS_LEVEL -> presenter.onFitnessLevelChanged(list)
                        AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> presenter.onChurchActivityChanged(list)
                        else -> {}
                    }
                    // Rebinds the cell first, then its section header and the premium header.
                    notifyCellChanged(dataType)
                    notifyHeaderChanged(dataType)
                }
            }
            // List of Enums
            AdvancedFilteringDataTypes.WANTS_CHILDREN,
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
            AdvancedFilteringDataTypes.ALCOHOL,
            AdvancedFilteringDataTypes.SMOKE,
            AdvancedFilteringDataTypes.DENOMINATION,
            AdvancedFilteringDataTypes.MARITAL_HISTORY,
            AdvancedFilteringDataTypes.HAS_CHILDREN,
            AdvancedFilteringDataTypes.RELOCATION,
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
            AdvancedFilteringDataTypes.LANGUAGES,
            AdvancedFilteringDataTypes.PETS -> {
                // Converts the ints with getAdvancedFiltersEnumListFromIntList, which also
                // receives dataType, before wrapping them with a false flag.
                val listOfIntsChanged = value5?.let { FilterListEnum(false, getAdvancedFiltersEnumListFromIntList(it, dataType)) }
                listOfIntsChanged?.let { list ->
                    when (dataType) {
                        AdvancedFilteringDataTypes.HAS_CHILDREN -> presenter.onHasChildrenChanged(list)
                        AdvancedFilteringDataTypes.WANTS_CHILDREN -> presenter.onWantsChildrenChanged(list)
                        AdvancedFilteringDataTypes.MARITAL_HISTORY -> presenter.onMaritalHistoryChanged(list)
                        AdvancedFilteringDataTypes.RELOCATION -> presenter.onRelocationChanged(list)
                        AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> presenter.onRelationshipPlansChanged(list)
                        AdvancedFilteringDataTypes.LANGUAGES -> presenter.onLanguagesChanged(list)
                        AdvancedFilteringDataTypes.PETS -> presenter.onPetsChanged(list)
                        AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> presenter.onTempleRecommendChanged(list)
                        AdvancedFilteringDataTypes.ALCOHOL -> presenter.onAlcoholChanged(list)
                        AdvancedFilteringDataTypes.DENOMINATION -> presenter.onDenominationChanged(list)
                        AdvancedFilteringDataTypes.SMOKE -> presenter.onSmokingChanged(list)
                        else -> {}
                    }
                    notifyCellChanged(dataType)
                    notifyHeaderChanged(dataType)
                }
            }

            AdvancedFilteringDataTypes.MISSION -> {
                // MISSION is the only type stored as booleans, converted from value5 by
                // getBooleanListFromListOfInts.
                val listOfBooleansChanged = value5?.let { FilterListBool(false, getBooleanListFromListOfInts(it)) }
                listOfBooleansChanged?.let { list ->
                    when (dataType) {
                        AdvancedFilteringDataTypes.MISSION -> presenter.onServedMissionChanged(list)
                        else -> {}
                    }
                    notifyCellChanged(dataType)
                    notifyHeaderChanged(dataType)
                }
            }
            // Rest
            AdvancedFilteringDataTypes.AGE_PREF -> {
                // Age and distance set edited, so leaving in speed-dating mode reports a change.
                // Both refresh only their own cell, not a section header.
                if (value1 != null && value2 != null) {
                    val ageMin = value1
                    val ageMax = value2
                    edited = true
                    presenter.onAgeFilterChanged(ageMin, ageMax)
                    notifyCellChanged(dataType)
                }
            }

            AdvancedFilteringDataTypes.HEIGHT_PREF -> {
                if (value1 != null && value2 != null) {
                    val min = value1
                    val max = value2
                    // useMetric decides how value1 and value2 are read: as metric heights or as
                    // imperial ones, each going to its own presenter method.
                    if (useMetric) {
                        presenter.onMetricHeightFilterChanged(min, max)
                    } else {
                        presenter.onImperialHeightFilterChanged(min, max)
                    }
                    notifyCellChanged(dataType)
                    notifyHeaderChanged(dataType)
                }
            }

            AdvancedFilteringDataTypes.DISTANCE_PREF -> {
                // The slider value always goes to the imperial distance method. value4 is applied
                // only when value3 is non-null. For example, (50, null, true, false) sets the
                // distance, sets distance-off to true and search-by-country to false, while (50,
                // null, null, true) only sets the distance.
                if (value1 != null) {
                    val milesOut = value1
                    presenter.onImperialDistanceFilterChanged(milesOut)
                    edited = true
                    value3?.let {
                        presenter.onDistanceOffChanged(it)
                        value4?.let { searchByCountry -> presenter.onSearchByCountryChanged(searchByCountry) }
                    }
                    notifyCellChanged(dataType)
                }
            }

            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                // value1 and value2 go to the presenter as the two ends of the alignment range;
                // clearing resets them to 0 and 100.
                if (value1 != null && value2 != null) {
                    val leftness = value1
                    val rightness = value2
                    presenter.onPoliticalAlignmentChanged(leftness, rightness)
                    notifyCellChanged(dataType)
                    notifyHeaderChanged(dataType)
                }
            }
            else -> {}
        }
    }

    /**
     * Finds the cell for dataType in the config list for the current mode, then rebinds it at its
     * position in adapter.list. That position can differ from the config position because
     * setUserData may remove filtersWarning. A type with no cell in the config list does nothing.
     */
    private fun notifyCellChanged(dataType: AdvancedFilteringDataTypes) {
        val profileScreen =
            config.getFiltersCells(isSpeedDating).firstOrNull { screen -> screen.dataType == dataType }
        profileScreen?.let { eachProfileScreen ->
            val index = adapter.list.indexOf(eachProfileScreen)
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Maps a filter to the branding header of its section and rebinds that header, then always
     * rebinds the premium filters header as well. For example, SMOKE maps to LIFE_STYLE_BRANDING
     * and MISSION to RELIGIOUS_VIEWS_BRANDING. Types outside the listed groups keep the
     * RELATIONSHIP_PLANS_BRANDING default, which is also where AGE_PREF and DISTANCE_PREF map.
     */
    private fun notifyHeaderChanged(dataType: AdvancedFilteringDataTypes) {
        var headerDataType = AdvancedFilteringDataTypes.RELATIONSHIP_PLANS_BRANDING

        when (dataType) {
            // About you
            AdvancedFilteringDataTypes.EDUCATION,
            AdvancedFilteringDataTypes.LANGUAGES,
            AdvancedFilteringDataTypes.RELOCATION,
            AdvancedFilteringDataTypes.HEIGHT_PREF -> headerDataType = AdvancedFilteringDataTypes.ABOUT_YOU_BRANDING
            // Religious views
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
            AdvancedFilteringDataTypes.DENOMINATION,
            AdvancedFilteringDataTypes.MISSION -> headerDataType = AdvancedFilteringDataTypes.RELIGIOUS_VIEWS_BRANDING
            // Lifestyle
            AdvancedFilteringDataTypes.FITNESS_LEVEL,
            AdvancedFilteringDataTypes.SMOKE,
            AdvancedFilteringDataTypes.ALCOHOL,
            AdvancedFilteringDataTypes.PETS,
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> headerDataType = AdvancedFilteringDataTypes.LIFE_STYLE_BRANDING
            // Family plans
            AdvancedFilteringDataTypes.HAS_CHILDREN,
            AdvancedFilteringDataTypes.WANTS_CHILDREN,
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
            AdvancedFilteringDataTypes.MARITAL_HISTORY -> headerDataType = AdvancedFilteringDataTypes.FAMILY_PLANS_BRANDING
            // Relationship Plans
            AdvancedFilteringDataTypes.AGE_PREF,
            AdvancedFilteringDataTypes.DISTANCE_PREF, -> headerDataType = AdvancedFilteringDataTypes.RELATIONSHIP_PLANS_BRANDING
            else -> {}
        }
        // Uses the same lookup as notifyCellChanged, applied to the section's header cell.
        val profileScreen =
            config.getFiltersCells(isSpeedDating).firstOrNull { screen -> screen.dataType == headerDataType }
        profileScreen?.let { eachProfileScreen ->
            val index = adapter.list.indexOf(eachProfileScreen)
            adapter.notifyItemChanged(index)
        }
        // Rebound after every header refresh, whatever the section.
        val premiumScreen =
            config.getFiltersCells(isSpeedDating).firstOrNull { screen -> screen.dataType == AdvancedFilteringDataTypes.PREMIUM_FILTERS_BRANDING }
        premiumScreen?.let { eachProfileScreen ->
            val index = adapter.list.indexOf(eachProfileScreen)
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Builds the dialog only when a context exists and shows it only while the activity is
     * present, not finishing and running. A null activity fails both comparisons, so nothing is
     * shown.
     */
    private fun showAlert(dialog: AlertDialog) {
        context?.let { ctx ->
            val builder = getAlertDialogBuilder(ctx, dialog)
            if (activity?.isFinishing == false &&
                activity?.isRunning() == true
            ) {
                builder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    /**
     * Reported through presenter.onError with the can't-open-URL string and a fixed log message.
     */
    private fun showCantOpenLinkError() {
        presenter.onError(R.string.error_cant_open_url, null, "can't give feedback link")
    }

    /**
     * Location, radius and ages are the same in both branches. Only the heights differ: the cm
     * fields when useMetric is set, and heightMin and heightMax otherwise.
     */
    private fun setCriteria(user: PreferencesPresenter.User) {
        if (useMetric) {
            binding?.criteria = SearchCriteria(
                user.location,
                user.searchRadiusMi,
                user.ageLow,
                user.ageHigh,
                user.heightMinCm,
                user.heightMaxCm
            )
        } else {
            binding?.criteria = SearchCriteria(
                user.location,
                user.searchRadiusMi,
                user.ageLow,
                user.ageHigh,
                user.heightMin,
                user.heightMax
            )
        }
    }

    /**
     * Only true finishes. The back arrow passes true and onStop passes false.
     */
    private fun onFiltersClosed(closed: Boolean) {
        if (closed) {
            finish()
        }
    }

    /**
     * Posted to the UI thread so the presenter can call this from any thread, and skipped if there
     * is no activity. A dialog is shown only when it is an AlertDialog, while the loader
     * visibility is applied on every call.
     */
    override fun updateState(state: PreferencesPresenter.State) {
        activity?.runOnUiThread {
            if (state.dialog is AlertDialog) {
                showAlert(state.dialog)
            }
            binding?.loader?.visibility = state.loaderVisibility
        }
    }

    /**
     * Rebinds every cell on the UI thread; the paywall result uses this after premium has been
     * fetched again.
     */
    override fun reloadList() {
        activity?.runOnUiThread {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Posts a UserPrefsChangedEvent with both flags false on the UI thread for Otto subscribers.
     */
    override fun postUserPrefChangedEvent() {
        activity?.runOnUiThread {
            OttoBus.getInstance().post(UserPrefsChangedEvent(false, false))
        }
    }

    /**
     * Sends the match and match id upward under the filters-should-close key, each passed as it is
     * even when null, then finish pops this screen.
     */
    private fun close(
        match: MatchProfile?,
        matchId: String?
    ) {
        setFragmentResult(
            "result_speed_dating_filters_should_close",
            bundleOf(
                "result_speed_dating_filters_should_close" to true,
                "EXTRA_MATCH" to match,
                "match_id" to matchId
            )
        )
        finish()
    }

    /**
     * Regular mode shows the tab bar again. Speed-dating mode instead sets the filters-changed
     * result, and only when edited is true.
     */
    override fun finish() {
        if (!isSpeedDating) {
            if (this::interactor.isInitialized) {
                interactor.showTabBar()
            }
        } else {
            if (edited) {
                setFragmentResult(
                    "result_speed_dating_filters_changed",
                    bundleOf("result_speed_dating_filters_changed" to true)
                )
            }
        }
        // The back stack is popped in both modes, after any result has been set.
        navController.popBackStack()
    }

    /**
     * Rebuilds the list from config for the current mode on every call. filtersWarning is dropped
     * once the advanced_filters_enabled preference is true (it defaults to false). The adapter is
     * then attached and the search criteria are filled from presenter.user, all on the UI thread.
     */
    override fun setUserData() {
        activity?.runOnUiThread {
            val list = config.getFiltersCells(isSpeedDating).toArrayList()
            if (pref.getBoolean("advanced_filters_enabled", false)) {
                list.remove(filtersWarning)
            }
            adapter.list = list
            binding?.applyFiltersList?.adapter = adapter
            setCriteria(presenter.user)
        }
    }

    override fun openPersonalInfo() {
        navController.navigateSafe(PreferencesFragmentDirections.actionNavigationPreferencesToNavigationPersonalInfo())
    }

    /**
     * Clears the four sections in turn. Each clear method ends with its own updateUser, and one
     * more call follows here.
     */
    override fun clearAllPremiumFilters() {
        clearAllAbout(false)
        clearAllFamily(false)
        clearAllLifestyle(false)
        clearAllReligion(false)
        presenter.updateUser()
    }

    /**
     * Resets height to the same two ranges clearIndividualField uses, empties education, languages
     * and relocation, rebinds those cells and the About You header, and sets each changed flag
     * before saving.
     */
    override fun clearAllAbout(shouldSave: Boolean) {
        presenter.onImperialHeightFilterChanged(36, 95)
        presenter.onMetricHeightFilterChanged(91, 241)
        // Writes -1 to both keys, the same values clearIndividualField writes for HEIGHT_PREF.
        pref.edit {
            putInt("low_cm", -1)
            putInt("high_cm", -1)
        }
        presenter.onEducationChanged(FilterListInt(false, listOf()))
        presenter.onLanguagesChanged(FilterListEnum(false, listOf()))
        presenter.onRelocationChanged(FilterListEnum(false, listOf()))

        notifyCellChanged(AdvancedFilteringDataTypes.HEIGHT_PREF)
        notifyCellChanged(AdvancedFilteringDataTypes.EDUCATION)
        notifyCellChanged(AdvancedFilteringDataTypes.LANGUAGES)
        notifyCellChanged(AdvancedFilteringDataTypes.RELOCATION)
        // Any About You type maps to ABOUT_YOU_BRANDING; HEIGHT_PREF is the one used here.
        notifyHeaderChanged(AdvancedFilteringDataTypes.HEIGHT_PREF)

        // The changed flags are set after the on...Changed calls and before updateUser, so they
        // are already set when updateUser runs.
        presenter.heightChanged = true
        presenter.educationChanged = true
        presenter.languagesChanged = true
        presenter.relocationChanged = true
        presenter.updateUser()
    }

    /**
     * Empties all four family filters, rebinds their cells and header, sets their changed flags,
     * then calls updateUser.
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
        // MARITAL_HISTORY maps to FAMILY_PLANS_BRANDING in notifyHeaderChanged.
        notifyHeaderChanged(AdvancedFilteringDataTypes.MARITAL_HISTORY)

        presenter.maritalHistoryChanged = true
        presenter.hasChildrenChanged = true
        presenter.relationshipPlansChanged = true
        presenter.wantsChildrenChanged = true
        presenter.updateUser()
    }

    /**
     * Empties the lifestyle lists and resets political alignment to the full 0 to 100 range, the
     * same value clearIndividualField uses.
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
        // PETS maps to LIFE_STYLE_BRANDING in notifyHeaderChanged.
        notifyHeaderChanged(AdvancedFilteringDataTypes.PETS)

        presenter.fitnessLevelChanged = true
        presenter.petsChanged = true
        presenter.politicalAlignmentChanged = true
        presenter.alcoholChanged = true
        presenter.smokingChanged = true
        presenter.updateUser()
    }

    /**
     * Empties the religion filters; MISSION is cleared with an empty boolean list because it is
     * stored as booleans.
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
        // CHURCH_ACTIVITY maps to RELIGIOUS_VIEWS_BRANDING in notifyHeaderChanged.
        notifyHeaderChanged(AdvancedFilteringDataTypes.CHURCH_ACTIVITY)

        presenter.churchActivityChanged = true
        presenter.templeRecommendChanged = true
        presenter.servedMissionChanged = true
        presenter.denominationChanged = true
        presenter.updateUser()
    }

    /**
     * Resets one filter to its empty or full-range default and sets its changed flag. It then
     * rebinds the cell, refreshes the section header and saves with updateUser. Types without a
     * case, such as AGE_PREF or DISTANCE_PREF, change no value but still rebind their own cell and
     * call updateUser.
     */
    override fun clearIndividualField(type: AdvancedFilteringDataTypes) {
        when (type) {
            AdvancedFilteringDataTypes.EDUCATION -> {
                presenter.onEducationChanged(FilterListInt(false, listOf()))
                presenter.educationChanged = true
            }
            AdvancedFilteringDataTypes.HAS_CHILDREN -> {
                presenter.onHasChildrenChanged(FilterListEnum(false, listOf()))
                presenter.hasChildrenChanged = true
            }
            AdvancedFilteringDataTypes.MARITAL_HISTORY -> {
                presenter.onMaritalHistoryChanged(FilterListEnum(false, listOf()))
                presenter.maritalHistoryChanged = true
            }
            AdvancedFilteringDataTypes.WANTS_CHILDREN -> {
                presenter.onWantsChildrenChanged(FilterListEnum(false, listOf()))
                presenter.wantsChildrenChanged = true
            }
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> {
                presenter.onRelationshipPlansChanged(FilterListEnum(false, listOf()))
                presenter.relationshipPlansChanged = true
            }
            AdvancedFilteringDataTypes.PETS -> {
                presenter.onPetsChanged(FilterListEnum(false, listOf()))
                presenter.petsChanged = true
            }
            AdvancedFilteringDataTypes.SMOKE -> {
                presenter.onSmokingChanged(FilterListEnum(false, listOf()))
                presenter.smokingChanged = true
            }
            AdvancedFilteringDataTypes.MISSION -> {
                presenter.onServedMissionChanged(FilterListBool(false, listOf()))
                presenter.servedMissionChanged = true
            }
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> {
                presenter.onChurchActivityChanged(FilterListInt(false, listOf()))
                presenter.churchActivityChanged = true
            }
            AdvancedFilteringDataTypes.FITNESS_LEVEL -> {
                presenter.onFitnessLevelChanged(FilterListInt(false, listOf()))
                presenter.fitnessLevelChanged = true
            }
            AdvancedFilteringDataTypes.RELOCATION -> {
                presenter.onRelocationChanged(FilterListEnum(false, listOf()))
                presenter.relocationChanged = true
            }
            AdvancedFilteringDataTypes.LANGUAGES -> {
                presenter.onLanguagesChanged(FilterListEnum(false, listOf()))
                presenter.languagesChanged = true
            }
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> {
                presenter.onTempleRecommendChanged(FilterListEnum(false, listOf()))
                presenter.templeRecommendChanged = true
            }
            AdvancedFilteringDataTypes.DENOMINATION -> {
                presenter.onDenominationChanged(FilterListEnum(false, listOf()))
                presenter.denominationChanged = true
            }
            AdvancedFilteringDataTypes.ALCOHOL -> {
                presenter.onAlcoholChanged(FilterListEnum(false, listOf()))
                presenter.alcoholChanged = true
            }
            // Resets both unit systems together, unlike onDataChanged, which sets only the one
            // that matches useMetric.
            AdvancedFilteringDataTypes.HEIGHT_PREF -> {
                presenter.onMetricHeightFilterChanged(91, 241)
                presenter.onImperialHeightFilterChanged(36, 95)
                pref.edit {
                    putInt("low_cm", -1)
                    putInt("high_cm", -1)
                }
                presenter.heightChanged = true
            }
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                presenter.onPoliticalAlignmentChanged(0, 100)
                presenter.politicalAlignmentChanged = true
            }
            else -> {}
        }
        notifyCellChanged(type)

        // Passes one member of the section, which notifyHeaderChanged maps to that section's
        // header. For example, LANGUAGES passes HEIGHT_PREF, which gives ABOUT_YOU_BRANDING.
        when (type) {
            // About you
            AdvancedFilteringDataTypes.EDUCATION,
            AdvancedFilteringDataTypes.LANGUAGES,
            AdvancedFilteringDataTypes.RELOCATION,
            AdvancedFilteringDataTypes.HEIGHT_PREF -> notifyHeaderChanged(AdvancedFilteringDataTypes.HEIGHT_PREF)
            // Religious views
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
            AdvancedFilteringDataTypes.DENOMINATION,
            AdvancedFilteringDataTypes.MISSION -> notifyHeaderChanged(AdvancedFilteringDataTypes.CHURCH_ACTIVITY)
            // Lifestyle
            AdvancedFilteringDataTypes.FITNESS_LEVEL,
            AdvancedFilteringDataTypes.SMOKE,
            AdvancedFilteringDataTypes.ALCOHOL,
            AdvancedFilteringDataTypes.PETS,
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> notifyHeaderChanged(AdvancedFilteringDataTypes.FITNESS_LEVEL)
            // Family plans
            AdvancedFilteringDataTypes.HAS_CHILDREN,
            AdvancedFilteringDataTypes.WANTS_CHILDREN,
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
            AdvancedFilteringDataTypes.MARITAL_HISTORY -> notifyHeaderChanged(AdvancedFilteringDataTypes.MARITAL_HISTORY)
            else -> {}
        }

        presenter.updateUser()
    }

    /**
     * True when any of the four sections has a field whose text differs from the open-to-all text.
     */
    override fun clearAllPremiumFiltersIsEnabled(): Boolean {
        return clearAllAboutIsVisible() || clearAllFamilyIsVisible() || clearAllLifestyleIsVisible() || clearAllReligionIsVisible()
    }

    /**
     * Compares display text rather than filter values. A field counts as set when its text in
     * presenter.state differs from the distance_relocate_open_to_all string resource.
     */
    override fun clearAllAboutIsVisible(): Boolean {
        return (presenter.state.height != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.education != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.languages != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.relocation != getString(R.string.distance_relocate_open_to_all))
    }

    /**
     * Same text comparison for the four family fields.
     */
    override fun clearAllFamilyIsVisible(): Boolean {
        return (presenter.state.maritalHistory != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.hasChildren != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.relationshipPlans != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.wantsChildren != getString(R.string.distance_relocate_open_to_all))
    }

    /**
     * Same text comparison for the five lifestyle fields, including political alignment.
     */
    override fun clearAllLifestyleIsVisible(): Boolean {
        return (presenter.state.fitnessLevel != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.pets != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.politicalAlignment != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.alcohol != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.smoking != getString(R.string.distance_relocate_open_to_all))
    }

    /**
     * Same text comparison for the four religion fields.
     */
    override fun clearAllReligionIsVisible(): Boolean {
        return (presenter.state.churchActivity != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.templeRecommend != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.servedMission != getString(R.string.distance_relocate_open_to_all) ||
            presenter.state.denomination != getString(R.string.distance_relocate_open_to_all))
    }

    /**
     * Each of these properties reads presenter.state at call time, so a cell rebound after a
     * presenter update shows the new text without any copy being kept here.
     */
    override val age: String get() {
        return presenter.state.age
    }

    override val searchRange: String get() {
        return presenter.state.searchRange
    }

    override val churchActivity: String get() {
        return presenter.state.churchActivity
    }

    override val education: String get() {
        return presenter.state.education
    }

    override val fitnessLevel: String get() {
        return presenter.state.fitnessLevel
    }

    override val hasChildren: String get() {
        return presenter.state.hasChildren
    }

    override val languages: String get() {
        return presenter.state.languages
    }

    override val maritalHistory: String get() {
        return presenter.state.maritalHistory
    }

    override val pets: String get() {
        return presenter.state.pets
    }

    override val politicalAlignment: String get() {
        return presenter.state.politicalAlignment
    }

    override val relationshipPlans: String get() {
        return presenter.state.relationshipPlans
    }

    override val relocation: String get() {
        return presenter.state.relocation
    }

    override val alcohol: String get() {
        return presenter.state.alcohol
    }

    override val denomination: String get() {
        return presenter.state.denomination
    }

    override val smoking: String get() {
        return presenter.state.smoking
    }

    override val servedMission: String get() {
        return presenter.state.servedMission
    }

    override val templeRecommend: String get() {
        return presenter.state.templeRecommend
    }

    override val wantsChildren: String get() {
        return presenter.state.wantsChildren
    }

    override val height: String get() {
        return presenter.state.height
    }

    // Premium
    override val isPremium: Boolean get() {
        // False until the presenter has a premium model.
        return presenter.premiumModel?.enabled ?: false
    }

    /**
     * Peek height: minimum amount visible when the bottom sheet is closed
     * Max height: maximum amount visible when the bottom sheet is open
     */
    fun setPeekHeightForBottomSheet(percentage: Double) {
        // Applies one percentage to both heights described above; does nothing without a behavior
        // or activity.
        dataCollectionBottomSheetBehavior?.let { behavior ->
            activity?.let { act ->
                setPeekHeight(percentage, behavior, act)
                setMaxHeight(percentage, behavior, act)
            }
        }
    }

    /**
     * Calls openListScreen now and then five more times at 100 ms steps: 100, 200, 300, 400 and
     * 500 ms, each post nested in the one before. Separately, the sheet open is posted at 100 ms
     * and then waits its own 300 ms, so the sheet starts opening at about 400 ms, alongside the
     * fifth call.
     */
    private fun openCheckListBottomSheet(item: ProfileScreen) {
        dataCollectionFragment.openListScreen(item)

        Handler(Looper.getMainLooper()).postDelayed({
            dataCollectionFragment.openListScreen(item)

            Handler(Looper.getMainLooper()).postDelayed({
                dataCollectionFragment.openListScreen(item)

                Handler(Looper.getMainLooper()).postDelayed({
                    dataCollectionFragment.openListScreen(item)

                    Handler(Looper.getMainLooper()).postDelayed({
                        dataCollectionFragment.openListScreen(item)

                        Handler(Looper.getMainLooper()).postDelayed({
                            dataCollectionFragment.openListScreen(item)
                        }, 100)
                    }, 100)
                }, 100)
            }, 100)
        }, 100)

        Handler(Looper.getMainLooper()).postDelayed({
            openDataCollectionBottomSheet()
        }, 100)
    }

    /**
     * Uses the same timing as openCheckListBottomSheet: openDoubleSliderScreen runs at 0, 100,
     * 200, 300, 400 and 500 ms, and the sheet starts opening at about 400 ms.
     */
    private fun openDoubleThumbedSliderBottomSheet(item: ProfileScreen) {
        dataCollectionFragment.openDoubleSliderScreen(item)
        Handler(Looper.getMainLooper()).postDelayed({
            dataCollectionFragment.openDoubleSliderScreen(item)

            Handler(Looper.getMainLooper()).postDelayed({
                dataCollectionFragment.openDoubleSliderScreen(item)

                Handler(Looper.getMainLooper()).postDelayed({
                    dataCollectionFragment.openDoubleSliderScreen(item)

                    Handler(Looper.getMainLooper()).postDelayed({
                        dataCollectionFragment.openDoubleSliderScreen(item)

                        Handler(Looper.getMainLooper()).postDelayed({
                            dataCollectionFragment.openDoubleSliderScreen(item)
                        }, 100)
                    }, 100)
                }, 100)
            }, 100)
        }, 100)

        Handler(Looper.getMainLooper()).postDelayed({
            openDataCollectionBottomSheet()
        }, 100)
    }

    /**
     * Dispatches a tapped cell by type. Checklist filters, range sliders and distance each load
     * their screen into the child fragment and then open the sheet. IMPROVE_MUTUAL opens a
     * feedback link, and any other type, such as the branding headers, does nothing.
     */
    override fun onChevronClicked(screen: ProfileScreen) {
        when (screen.dataType) {
            AdvancedFilteringDataTypes.FITNESS_LEVEL,
            AdvancedFilteringDataTypes.EDUCATION,
            AdvancedFilteringDataTypes.HAS_CHILDREN,
            AdvancedFilteringDataTypes.WANTS_CHILDREN,
            AdvancedFilteringDataTypes.PETS,
            AdvancedFilteringDataTypes.MARITAL_HISTORY,
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
            AdvancedFilteringDataTypes.RELOCATION,
            AdvancedFilteringDataTypes.LANGUAGES,
            AdvancedFilteringDataTypes.SMOKE,
            AdvancedFilteringDataTypes.ALCOHOL,
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
            AdvancedFilteringDataTypes.DENOMINATION,
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
            AdvancedFilteringDataTypes.MISSION -> openCheckListBottomSheet(screen)
            // Double thumb sliders
            AdvancedFilteringDataTypes.AGE_PREF,
            AdvancedFilteringDataTypes.HEIGHT_PREF,
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> openDoubleThumbedSliderBottomSheet(screen)
            // Distance slider
            AdvancedFilteringDataTypes.DISTANCE_PREF -> {
                // Three calls, at 0, 100 and 200 ms. The sheet starts opening at about 400 ms: the
                // 100 ms post plus the 300 ms in openDataCollectionBottomSheet.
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
            // Give feedback
            AdvancedFilteringDataTypes.IMPROVE_MUTUAL -> {
                // Nothing happens without a context; when openUrl returns false, the
                // can't-open-URL error is reported through the presenter.
                val ctx = context
                if (ctx != null && !openUrl(ctx, C.socialMediaLinks.giveFeedback, "give_feed_back_viewed")) {
                    showCantOpenLinkError()
                }
            }
            else -> {}
        }
    }

    /**
     * Returns the dialog built from a SupportRequest when a context exists; otherwise it logs the
     * error code and message and returns null. The user falls back to an empty one if the getUser
     * callback from setup has not run. isPremium is read at the moment of the call.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        context?.let { ctx ->
            return getSupportDialog(
                SupportRequest(
                    context = ctx,
                    messageId = messageId,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    user = if (::user.isInitialized) user else getEmptySimpleUser(),
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    fragManager = childFragmentManager,
                    isPremium = isPremium,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        } ?: Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

    /**
     * Starts the paywall with extras naming the see-who-likes-me side and entrance.
     */
    override fun openPaywall() {
        val intent = Intent(context, PaywallActivity::class.java)
        intent.putExtra(
            "starting_side",
            context?.getString(R.string.see_who_likes_me)
        )
        intent.putExtra(
            "paywall_entrance",
            PaywallActivity.PaywallEntrance.chat_see_who_likes_me
        )
        // The result is handled in paywallResultLauncher; a result other than RESULT_OK leaves
        // premium and the list unchanged.
        paywallResultLauncher.launch(intent)
    }
}
