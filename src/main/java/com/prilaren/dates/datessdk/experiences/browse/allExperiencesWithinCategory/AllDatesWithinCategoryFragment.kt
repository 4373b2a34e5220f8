/*
 * Shows one category's dates as a single vertical list: a featured carousel followed by a paged
 * list of all dates, plus bottom sheets for login, search and filters or location. The injected
 * presenter holds the screen state and loads pages, and it calls back through the View methods
 * here, which apply that state to the adapters on the UI thread. Screen state and clicked-date
 * info are kept in activity-scoped view models, so they outlive this fragment's view. onStart
 * reads them back and, after a one-second delay, patches quantities of purchased dates in both
 * lists. setup, run from onCreateView, must come before onStart, because onStart relies on the
 * adapters, presenter and nav controller it wires.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.leanplum.Leanplum
import com.leanplum.LeanplumInbox
import com.leanplum.LeanplumInboxMessage
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.getFeaturedDateCard
import com.prilaren.dates.datessdk.setupBrowseScreenForShareInChat
import com.prilaren.dates.datessdk.shareDatesApp
import com.prilaren.dates.datessdk.databinding.FragmentAllExperiencesWithinCategoryBinding
import com.prilaren.dates.datessdk.experiences.browse.AllExperiencesQuantityInteractor
import com.prilaren.dates.datessdk.experiences.browse.ExperiencePagedAdapter
import com.prilaren.dates.datessdk.experiences.browse.FeaturedQuantityInteractor
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesViewModel
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragment
import com.prilaren.dates.datessdk.experiences.browse.filters.FiltersInteractor
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragment
import com.prilaren.dates.datessdk.experiences.browse.main.AllExperiencesSectionAdapter
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainViewModel
import com.prilaren.dates.datessdk.experiences.browse.main.FeaturedCarouselAdapter
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesFragment
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesInteractor
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.viewTracking.VisibilityTracker
import com.prilaren.dates.datessdk.interactors.DatesInteractor
import com.prilaren.dates.datessdk.ottoEvents.ShowHideTabBar
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.ChatInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragment
import com.prilaren.helper.mutualcommonandnetworking.login.LoginInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.NewLocationEvent
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.PurchasedDateEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfDatesFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.isOpen
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragment
import com.squareup.otto.Subscribe
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts both as the presenter's View and as the callback interface for the filter, location,
 * search, login and adapter children. Each of those children is handed this fragment as its
 * interactor or containing activity during setup.
 */
class AllDatesWithinCategoryFragment: Fragment(), AllDatesWithinCategoryPresenter.View, FiltersInteractor, FeaturedQuantityInteractor,
    AllExperiencesQuantityInteractor, LoginInteractor, SearchDatesInteractor {

    @Inject
    lateinit var datesInteractor:DatesInteractor

    @Inject
    lateinit var presenter: AllDatesWithinCategoryPresenter

    @Inject
    lateinit var melviNiaHandler: MelviNiaInteractor

    @Inject
    lateinit var simpleUserHandler:SimpleUserInteractor

    @Inject
    lateinit var premiumHandler:PremiumInteractor

    @Inject
    lateinit var configFile: ConfigFile

    @Inject
    lateinit var chatInteractor: ChatInteractor

    /**
     * Set in onAttach only when the host activity implements DatesLoginInteractor, so callers must
     * check isInitialized before using it.
     */
    lateinit var loginInteractor: DatesLoginInteractor

    /**
     * Filled asynchronously by simpleUserHandler.getUser at the end of setup. getSupportModal
     * falls back to an empty user while it is still uninitialized.
     */
    lateinit var user: SimpleUser

    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses ?. so callbacks that
     * arrive after the view is gone do nothing.
     */
    var binding:FragmentAllExperiencesWithinCategoryBinding? = null

    /**
     * All three view models are scoped to the activity, so values written here are still there
     * when this fragment is recreated or returned to.
     */
    private val datesMainViewModel: DatesMainViewModel by activityViewModels()
    private val datesAllWithingCategoryViewModel: AllDatesWithinCategoryViewModel by activityViewModels()
    private val datesFilteredViewModel: FilteredDatesViewModel by activityViewModels()

    /**
     * Assigned in setup. The account button reads it to decide between showing the login sheet and
     * opening the account screen.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * Lives from onStart until onDestroy rather than onStop, so paging subscriptions keep running
     * while the fragment is stopped. onStart creates a new set only when this one is null or
     * disposed.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Runs the delayed post-purchase refresh on the main thread. onStop removes its pending
     * callbacks.
     */
    private val delayedStartHandler = Handler(Looper.getMainLooper())
    /**
     * The three sheet behaviors are built in setup and set to null in onDestroyView, so click
     * handlers that fire late see null and skip.
     */
    private var loginBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var filtersBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var searchBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var loginFragment: LoginFragment
    private lateinit var filtersFragment:ExperiencesFiltersFragment
    private lateinit var locationFragment: ExperiencesLocationFragment
    private lateinit var searchFragment: SearchDatesFragment
    private lateinit var navController: NavController

    /**
     * Share-in-chat values read from the arguments. When set, the screen is in the mode where a
     * date is picked to send in a chat.
     */
    private var shareChatMatchUserId:String? = null
    private var shareChatMatchId:String? = null
    private var shareChatName:String? = null
    private var shareChatPhotoUrl:String? = null

    /**
     * Holds featuredCarouselAdapter first and allExperiencesSectionAdapter second. The order in
     * which they are added in setup is the order of the sections on screen.
     */
    private val mainAdapter = ConcatAdapter()
    private val featuredCarouselAdapter = FeaturedCarouselAdapter()
    /**
     * Guards the first paged load so that onStart starts it only once per fragment instance. Later
     * loads come from retry or a location change.
     */
    private var allExperiencesInitialLoadCalled = false

    /**
     * Stays empty unless the arguments supply a category id. The presenter reads it through
     * getCatId.
     */
    var categoryId = ""
    /**
     * The paged adapter for all dates. It sits inside allExperiencesSectionAdapter rather than
     * directly in mainAdapter.
     */
    val experienceAdapter = ExperiencePagedAdapter()
    val allExperiencesSectionAdapter = AllExperiencesSectionAdapter()
    /**
     * Only written by getLeanPlumMessage, which stores the inbox it fetched.
     */
    private var inbox: LeanplumInbox? = null
    /**
     * Refreshed from the inbox every time getLeanPlumMessage runs.
     */
    private var messageIds: List<String> = emptyList()

    /**
     * Captures the host activity as the login interactor when it supports that interface.
     * Otherwise the field stays uninitialized.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DatesLoginInteractor) {
            loginInteractor = context
        }
    }

    /**
     * Builds the view and wires everything through setup. The overrides below then depend on the
     * fields setup assigns.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection has to happen before setup, because setup reads presenter, datesInteractor,
        // configFile and the other @Inject fields.
        AndroidSupportInjection.inject(this)
        binding = FragmentAllExperiencesWithinCategoryBinding.inflate(inflater, container, false)
        setup()
        return binding?.root
    }

    /**
     * Order matters here: the arguments are read first, and only afterwards are the share-chat and
     * category values copied into the adapters. That way the adapters receive whatever the
     * arguments callback has already set.
     */
    private fun setup() {
        // Posts an event asking for the tab bar to be shown when this screen builds its view.
        OttoBus.instance.post(
            ShowHideTabBar(
                true
            )
        )

        // Stored because finish, openAccount, openFilteredDates and openFullDetail all navigate
        // through it.
        navController = findNavController()
        auth = FirebaseAuth.getInstance()

        //get category id and share in chat info
        arguments?.let {
            // A null category id becomes an empty string, so categoryId and getCatId never return
            // null.
            datesInteractor.getAllWithinCategoryArguments(it) { outputCatId, userId, matchId, chatName, chatPhotoUrl ->
                categoryId = outputCatId ?: ""
                shareChatMatchId = matchId
                shareChatMatchUserId = userId
                shareChatName = chatName
                shareChatPhotoUrl = chatPhotoUrl
            }
        }

        // When the full-detail screen returns a non-null string under this key, a
        // PurchasedDateEvent is sent through datesInteractor. An absent or null value is ignored.
        setFragmentResultListener("result_date_purchased_full_detail") { _, bundle ->
            val result = bundle.getString("result_date_purchased_full_detail")
            if (result != null) {
                datesInteractor.sendDatesPurchaseEvent(
                    PurchasedDateEvent()
                )
            }
        }

        // A non-null result means the date was shared in chat. The main view model is told to
        // finish as well, and this screen pops itself.
        setFragmentResultListener("result_date_shared_in_chat") { _, bundle ->
            val result = bundle.getString("result_date_shared_in_chat")
            if (result != null) {
                datesMainViewModel.setFinish(true)
                finish()
            }
        }

        //set browse screen if this is a share in chat
        binding?.header?.shareChatGroup?.let { shareChatIcons ->
            binding?.header?.findPerfectDate?.let { findPerfectDate ->
                binding?.header?.profileImageForShareDates?.let { imageForShareChat ->
                    binding?.header?.header?.let { headerWrapper ->
                        binding?.header?.bottomMargin?.let { bottomMargin ->
                            binding?.header?.shareDateBottomMargin?.let { shareDateBottomMargin ->
                                activity?.let { activity ->
                                    setupBrowseScreenForShareInChat(activity,
                                        resources,
                                        shareChatMatchId,
                                        shareChatPhotoUrl,
                                        shareChatName,
                                        shareChatIcons,
                                        findPerfectDate,
                                        imageForShareChat,
                                        arrayListOf(headerWrapper, bottomMargin, shareDateBottomMargin),
                                        bottomMargin)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The login, search, filters and location fragments are looked up from the layout by id
        // and cast directly. Each is given this fragment as its callback target before any sheet
        // is opened.
        loginFragment = childFragmentManager.findFragmentById(R.id.login_fragment) as LoginFragment
        loginFragment.interactor = this

        // The lambda passed here sets the login container to INVISIBLE. The sheet behavior is only
        // created when both the activity and the login scroll view exist.
        activity?.let { activity ->
            binding?.loginScroll?.let { loginScroll ->
                loginBottomSheetBehavior =
                    setupBottomSheetBehavior(
                        0.29,
                        loginScroll,
                        activity,
                        null,
                        {
                            binding?.loginContainer?.visibility = INVISIBLE
                        },
                        {}
                    )
            }
        }

        // The search child calls back here through the SearchDatesInteractor methods, such as
        // closeSearchView.
        searchFragment = childFragmentManager.findFragmentById(R.id.search_fragment) as SearchDatesFragment
        searchFragment.interactor = this

        // The search sheet is built the same way as the login sheet, with a lambda that hides the
        // search container.
        activity?.let { activity ->
            binding?.searchScroll?.let { searchScroll ->
                searchBottomSheetBehavior =
                    setupBottomSheetBehavior(
                        0.86,
                        searchScroll,
                        activity,
                        null,
                        {
                            binding?.searchContainer?.visibility = INVISIBLE
                        },
                        {}
                    )
            }
        }
        // With dragging off, the user cannot drag the search sheet. It only moves through the open
        // and close calls in the search button handler and closeSearchView.
        searchBottomSheetBehavior?.isDraggable = false

        //Filter Configuration
        filtersFragment = childFragmentManager.findFragmentById(R.id.filters_fragment) as ExperiencesFiltersFragment
        // Filters and location share one sheet. Only one of the two child fragments is shown at a
        // time, and the two are swapped by resetFilterFrags, backToFilters and openLocationPicker.
        filtersFragment.containingActivity = this
        locationFragment =
            childFragmentManager.findFragmentById(R.id.location_fragment) as ExperiencesLocationFragment
        locationFragment.containingActivity = this

        // Fragment show and hide only run while the fragment is added and the activity reports
        // running. Otherwise the initial filters-first state is not applied here.
        if (isAdded) {
            activity?.let { activity ->
                if (activity.isRunning()) {
                    hideFragment(locationFragment, childFragmentManager)
                    showFragment(filtersFragment, childFragmentManager)
                }
            }
        }
        // Besides hiding the container, this sheet's lambda calls resetFilterFrags, so the sheet
        // opens on the filters page again next time even if it was left on location.
        activity?.let { activity ->
            binding?.filtersScroll?.let { filtersScroll ->
                filtersBottomSheetBehavior =
                    setupBottomSheetBehavior(
                        0.67,
                        filtersScroll,
                        activity,
                        null,
                        {
                            resetFilterFrags()
                            binding?.filtersContainer?.visibility = INVISIBLE
                        },
                        {}
                    )
            }
        }

        // Click listeners are attached after the sheets exist, though the handlers re-read the
        // behaviors through ?. when clicked.
        setupClickListeners()

        // The carousel's callbacks are routed to the presenter for boost clicks and views, and
        // back to this fragment for retry, detail, share and URL errors.
        featuredCarouselAdapter.source = "category"
        featuredCarouselAdapter.boostDateClickCompletion = presenter::boostDateClick
        featuredCarouselAdapter.boostedDateViewCompletion = presenter::saveBoostedDateView
        featuredCarouselAdapter.visibilityTracker = VisibilityTracker(this)
        featuredCarouselAdapter.retryLoadCompletion = ::onFeaturedFragmentRetryLoad

        // The share-chat values are copied now, so they are whatever the arguments callback set
        // earlier in this method.
        featuredCarouselAdapter.featuredListAdapter.featuredDateQuantityInteractor = this
        featuredCarouselAdapter.featuredListAdapter.openFullDetailCompletion = ::openFullDetail
        featuredCarouselAdapter.featuredListAdapter.shareChatMatchId = shareChatMatchId
        featuredCarouselAdapter.featuredListAdapter.shareChatName = shareChatName
        featuredCarouselAdapter.featuredListAdapter.shareChatPhotoUrl = shareChatPhotoUrl
        featuredCarouselAdapter.featuredListAdapter.shareDatesCompletion = ::shareDatesAppWrapper
        featuredCarouselAdapter.featuredListAdapter.configFile = configFile
        featuredCarouselAdapter.featuredListAdapter.openUrlFailCompletion = ::onError

        // The section adapter wraps the paged adapter and the retry row. Its catId is copied from
        // categoryId as it stands at this point.
        allExperiencesSectionAdapter.pagedAdapter = experienceAdapter
        allExperiencesSectionAdapter.retryLoadCompletion = ::onAllExperiencesRetryLoad
        allExperiencesSectionAdapter.catId = categoryId

        // The paged list's clicks and views are tracked through the presenter. Quantity lookups
        // come back here through AllExperiencesQuantityInteractor.
        experienceAdapter.openFullDetailCompletion = ::openFullDetail
        experienceAdapter.trackDateClickCompletion = presenter::trackDateClick
        experienceAdapter.trackDateViewCompletion = presenter::saveNormalDateView
        experienceAdapter.visibilityTracker = VisibilityTracker(this)
        experienceAdapter.allExperiencesQuantityInteractor = this
        experienceAdapter.shareChatMatchId = shareChatMatchId
        experienceAdapter.shareChatName = shareChatName
        experienceAdapter.shareChatPhotoUrl = shareChatPhotoUrl

        // The carousel is added first, so it appears above the all-dates section.
        mainAdapter.addAdapter(featuredCarouselAdapter)
        mainAdapter.addAdapter(allExperiencesSectionAdapter)

        // Only the adapter is set here. The list's layout manager comes from outside this method.
        binding?.withinCategoryList?.apply {
            adapter = mainAdapter
        }

        // Requests the user for presenter.userId and stores it whenever the callback fires, then
        // asks premiumHandler for the premium status that getSupportModal reads later.
        simpleUserHandler.getUser(presenter.userId) { user = it }
        premiumHandler.getPremium()
    }

    /**
     * Restores or starts loading, moves stored click info into the presenter, then schedules the
     * purchase and location refresh one second later.
     */
    override fun onStart() {
        super.onStart()
        activity?.let { activity ->
            Analytics.setCurrentScreen(
                activity,
                "All Dates within Category",
                null
            )
        }
        // A fresh set is made when none is live. The data source callbacks add to it with !!, so it
        // must exist before loadAllExperiencesList runs further down in onStart.
        if (disposables?.isDisposed != false) {
            disposables = CompositeDisposable()
        }
        // The presenter starts and the event bus registration happens before any state is applied,
        // so onNewLocation can arrive while the screen is visible.
        presenter.onStart()
        OttoBus.instance.register(this)

        // A share-in-chat finish flag left in the view model makes the screen pop immediately. The
        // flag is cleared first so it fires only once.
        if (datesAllWithingCategoryViewModel.finishFromShareInChat.value == true) {
            datesAllWithingCategoryViewModel.setFinish(false)
            finish()
        }

        // Saved state from an earlier visit is handed back to the presenter. With none saved, for
        // example on first entry or after finish cleared it, the featured list is requested and
        // the paged list is built once.
        datesAllWithingCategoryViewModel.allDatesInCategoryState.value?.let {
            presenter.state = it
        } ?: run {
            presenter.handleBoostedList()
            // Set before the call so that a second onStart on the same instance does not start
            // another load.
            if (!allExperiencesInitialLoadCalled) {
                allExperiencesInitialLoadCalled = true
                loadAllExperiencesList()
            }
        }

        //Reset clicked dates with their corresponding position from All Experiences list
        datesAllWithingCategoryViewModel.allExperiencesClickedDatePosition.value?.let { position ->
            presenter.allExperiencesClickedDatePosition = position
            // Each stored click value is moved into the presenter and then cleared in the view
            // model, so the same click is applied only once.
            datesAllWithingCategoryViewModel.setAllExperiencesClickedDatePosition(null)
        }
        datesAllWithingCategoryViewModel.allExperiencesClickedDateId.value?.let { dateId ->
            presenter.allExperiencesClickedDateId = dateId
            datesAllWithingCategoryViewModel.setAllExperiencesClickedDateId(null)
        }

        //Reset clicked dates with their corresponding position from Featured list
        datesAllWithingCategoryViewModel.featuredClickedDatePosition.value?.let { position ->
            presenter.featuredClickedDatePosition = position
            datesAllWithingCategoryViewModel.setFeaturedClickedDatePosition(null)
        }
        datesAllWithingCategoryViewModel.featuredClickedDateId.value?.let { dateId ->
            presenter.featuredClickedDateId = dateId
            datesAllWithingCategoryViewModel.setFeaturedClickedDateId(null)
        }

        //Update Dates List if necessary
        delayedStartHandler.postDelayed(
            {
                //update dates after a purchase
                if (datesAllWithingCategoryViewModel.datePurchased.value == true) {
                    // Clears both adapters' load timestamps before their quantities are patched.
                    resetLoadTimeStamp()

                    //Update Featured Date Quantity
                    var purchasedDateId = ""
                    // Example: featured position 3 with id "a" updates carousel item 3. Then "a"
                    // is looked up in the all-dates list, and if it is found at 7, that row is
                    // updated too. Afterwards both stored positions go back to -1.
                    if (presenter.featuredClickedDatePosition != -1) {

                        //update purchased date in featured list
                        featuredCarouselAdapter.updateQuantityAfterPurchase(
                            presenter.featuredClickedDatePosition
                        )

                        //get the purchased date from featured list
                        purchasedDateId = presenter.featuredClickedDateId ?: ""

                        //update purchased date in All Experiences list
                        updateAllExperiencesDateQuantities(purchasedDateId)

                        // Resets only the positions. The stored ids stay in the presenter until
                        // they are overwritten.
                        resetQuantityTracking()
                    }

                    //Update All Experiences Date Quantity
                    if (presenter.allExperiencesClickedDatePosition != -1) {

                        //update purchased date in All Experiences list
                        experienceAdapter.updateQuantityAfterPurchase(
                            presenter.allExperiencesClickedDatePosition
                        )

                        //get the clicked all experiences date id
                        purchasedDateId = presenter.allExperiencesClickedDateId ?: ""

                        //update purchased date in Featured list
                        updateFeaturedDateQuantities(purchasedDateId)

                        // When both a featured click and an all-dates click were stored,
                        // purchasedDateId ends up as the all-dates id, because this block runs
                        // second.
                        resetQuantityTracking()
                    }

                    //if the dates result set isn't being updated, tell viewModel which date was purchased
                    if (!presenter.updateDatesResultSet && purchasedDateId.isNotEmpty()) {
                        // The main view model receives the id so that the main screen can patch
                        // its own lists.
                        datesMainViewModel.setPurchasedDateId(purchasedDateId)
                    }

                    // Cleared so the refresh does not run again on the next onStart.
                    datesAllWithingCategoryViewModel.setDatePurchased(false)
                }

                //update dates for the purchased date id stored in the viewModel
                datesAllWithingCategoryViewModel.purchasedDateId.value?.let { purchasedDateId ->
                    resetLoadTimeStamp()
                    // This path handles a purchase id placed in the view model from elsewhere, and
                    // updates both lists by id lookup instead of by clicked position.
                    updateFeaturedDateQuantities(purchasedDateId)
                    updateAllExperiencesDateQuantities(purchasedDateId)
                    resetQuantityTracking()

                    datesAllWithingCategoryViewModel.setDatePurchased(false)
                    datesAllWithingCategoryViewModel.setPurchasedDateId(null)
                }

                //update location if a new location was set
                if (datesAllWithingCategoryViewModel.isNewLocation.value == true) {
                    // Reloads both lists and clears the new-location flag in this view model and
                    // in the filtered one.
                    reloadLocation()
                }
            },
            1000
        )
    }

    /**
     * Empties the bundle before the superclass writes its own state into it, so nothing added
     * earlier is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }


    /**
     * Unregisters from the bus, turns off carousel auto-scroll, and cancels the pending one-second
     * refresh. That refresh is posted again on the next onStart.
     */
    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
        OttoBus.instance.unregister(this)
        featuredCarouselAdapter.featuredListAdapter.turnOffAutoScroll()
        // Passing null removes every callback and message queued on this handler.
        delayedStartHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Drops the binding and the sheet behaviors that belong to the old view. The adapters and
     * child fragment fields are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        filtersBottomSheetBehavior = null
        loginBottomSheetBehavior = null
        searchBottomSheetBehavior = null
    }

    /**
     * Disposed here rather than in onStop, which ends any page requests still in flight.
     */
    override fun onDestroy() {
        disposables?.dispose()
        super.onDestroy()
    }

    /**
     * Gives the carousel a no-argument callback. Nothing happens when the fragment has no context.
     */
    fun shareDatesAppWrapper() {
        context?.let { shareDatesApp(it) }
    }

    /**
     * -1 is the "nothing clicked" value that the onStart refresh checks before patching a list.
     */
    private fun resetQuantityTracking() {
        //Reset featured date position
        presenter.featuredClickedDatePosition = -1
        //Reset All Experiences date position
        presenter.allExperiencesClickedDatePosition = -1
    }

    /**
     * All handlers go through the binding and sheet behaviors with ?. so taps after onDestroyView
     * do nothing.
     */
    private fun setupClickListeners() {
        binding?.header?.searchButton?.setOnClickListener {
            binding?.searchContainer?.visibility = VISIBLE
            binding?.searchScroll?.let {
                // The search child starts its load before the sheet opens. Both steps are skipped
                // if the search scroll view is missing.
                searchFragment.startLoadFlow()
                searchBottomSheetBehavior?.let { sheet ->
                    sheet.open(it)
                }
            }
        }

        binding?.header?.back?.setOnClickListener {
            finish()
        }

        binding?.loginContainer?.setOnClickListener {
            // Tapping the login container area closes the login sheet.
            loginBottomSheetBehavior?.let { it.close() }
        }

        binding?.header?.accountButton?.setOnClickListener {
            // Anonymous users get the login sheet. Everyone else, including the case where
            // currentUser is null, goes straight to the account screen.
            if (auth.currentUser?.isAnonymous == true) {
                binding?.loginScroll?.let { loginSheet ->
                    binding?.loginContainer?.visibility = VISIBLE
                    loginBottomSheetBehavior?.let { it.open(loginSheet) }
                }
            } else {
                datesInteractor.openAccount(navController)
            }
        }

        binding?.header?.experiencesFilterButton?.setOnClickListener {
            Analytics.track("dates_filters_screen_opened")
            binding?.applyFiltersGroup?.visibility = VISIBLE
            binding?.filtersContainer?.visibility = VISIBLE
            binding?.filtersScroll?.let {
                filtersBottomSheetBehavior?.let { sheet ->
                    sheet.open(it)
                }
            }
        }

        binding?.applyFilters?.setOnClickListener {
            openFilteredDates()
        }

        binding?.loader?.setOnClickListener {
            presenter.hideLoader()
        }
    }

    /**
     * The dialog is only shown when a context exists, the activity is not finishing, and the
     * activity reports running. Otherwise it is dropped without being shown.
     */
    private fun showAlertDialog(dialog: com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog) {
        context?.let { context ->
            val alertDialog = getAlertDialogBuilder(context, dialog)
            activity?.let {
                // A finishing activity can no longer show a dialog, so the dialog is skipped in
                // that case.
                if (!it.isFinishing) {
                    activity?.let { activity ->
                        if (activity.isRunning()) {
                            alertDialog.showAlertDialogWithDefaultInsets()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads first, then clears the new-location flag in both view models so the next onStart
     * does not reload again.
     */
    private fun reloadLocation() {
        reloadDates()
        datesAllWithingCategoryViewModel.setIsNewLocation(false)
        datesFilteredViewModel.setIsNewLocation(false)
    }

    /**
     * Bus subscriber, active between register in onStart and unregister in onStop.
     */
    @Subscribe
    fun onNewLocation(event: NewLocationEvent) {
        reloadLocation()
    }

    /**
     * Reloading dates goes through the same path as choosing a new location in the location
     * picker.
     */
    private fun reloadDates() {
        onNewLocationChosen()
    }

    /**
     * The false argument and the share-chat values are passed through to the filtered-dates
     * navigation as they are.
     */
    private fun openFilteredDates() {
        datesInteractor.openFilteredDates(
            navController,
            false,
            shareChatMatchUserId,
            shareChatMatchId,
            shareChatName,
            shareChatPhotoUrl
        )
    }

    /**
     * Retrying the carousel shows the loader and asks the presenter for the featured list again.
     * updateState hides the loader afterwards.
     */
    fun onFeaturedFragmentRetryLoad() {
        presenter.showLoader()
        presenter.handleBoostedList()
    }

    /**
     * The presenter maps the id to a carousel position. -1 means the date is not in the carousel,
     * so nothing is updated.
     */
    private fun updateFeaturedDateQuantities(dateId: String) {
        val featuredDatePosition = presenter.getFeaturedDatePositionWithSameId(dateId)
        if (featuredDatePosition != -1) {
            featuredCarouselAdapter.updateQuantityAfterPurchase(featuredDatePosition)
        }
    }

    /**
     * Same lookup for the paged list, where -1 leaves every row unchanged.
     */
    private fun updateAllExperiencesDateQuantities(dateId: String) {
        val allExperiencesDatePosition =
            presenter.getAllExperiencesDatePositionWithSameId(dateId)
        if (allExperiencesDatePosition != -1) {
            experienceAdapter.updateQuantityAfterPurchase(allExperiencesDatePosition)
        }
    }

    /**
     * Rebuilds the whole paged list from the first page rather than retrying only the page that
     * failed.
     */
    fun onAllExperiencesRetryLoad() {
        presenter.showLoader()
        loadAllExperiencesList()
    }

    /**
     * Returns the name of the first category, in list order, whose id matches. Example: if
     * dates[0] has no match and dates[1] has {id "7", name "Food"}, looking up "7" gives "Food".
     * It gives "" when nothing matches or the matching name is null.
     */
    fun findCategoryName(dates: List<ExperienceModel>, categoryId: String): String {
        for (date in dates) {
            date.categories?.forEach {
                if (it.id == categoryId) {
                    return it.name ?: ""
                }
            }
        }

        return ""
    }

    /**
     * Each call builds a new page-keyed data source and submits a new PagedList, which replaces
     * the adapter's current list. That is how retry and location change both restart the list from
     * page one.
     */
    override fun loadAllExperiencesList() {
        // Pages are keyed by a String token that presenter.loadPage returns together with each
        // page of dates.
        val nearbyDataSourceFactory = object : PageKeyedDataSource<String, ExperienceModel>() {
            override fun loadInitial(
                params: LoadInitialParams<String>,
                callback: LoadInitialCallback<String, ExperienceModel>
            ) {
                // The first page is requested with a null key and true. Its result passes no
                // previous key, so the paging library asks only for later pages.
                disposables!!.add(
                    presenter.loadPage(null, true)
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI)
                        .subscribe { (dates, nextKey) ->
                            callback.onResult(dates, null, nextKey)
                            // Marking the list as populated after the first page lets the section
                            // adapter switch away from its empty state.
                            this@AllDatesWithinCategoryFragment.markAllExperiencesListLoaded()
                        }
                )
            }

            override fun loadAfter(
                params: LoadParams<String>,
                callback: LoadCallback<String, ExperienceModel>
            ) {
                // Later pages use the key from the previous result. A page arriving successfully
                // hides the retry row again.
                disposables!!.add(
                    presenter.loadPage(params.key, false)
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI)
                        .subscribe { (dates, nextKey) ->
                            callback.onResult(dates, nextKey)
                            // A qualified this is needed because plain this here refers to the
                            // anonymous data source object.
                            this@AllDatesWithinCategoryFragment.setAllExperiencesRetryLoadToGone()
                        }
                )
            }

            override fun loadBefore(
                params: LoadParams<String>,
                callback: LoadCallback<String, ExperienceModel>
            ) {
                // Uses the same presenter call as loadAfter, with the given key.
                disposables!!.add(
                    presenter.loadPage(params.key, false)
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI)
                        .subscribe { (dates, previousKey) ->
                            callback.onResult(dates, previousKey)
                        }
                )
            }
        }

        // The config only sets a page size of 10. loadPage is not given the requested sizes, so
        // each page holds whatever the presenter returns.
        experienceAdapter.submitList(
            PagedList.Builder(nearbyDataSourceFactory, PagedList.Config.Builder()
                .setPageSize(10).build())
                .setFetchExecutor { command ->
                    GlobalScope.launch {
                        // Data source work runs on a GlobalScope coroutine using the default
                        // dispatcher, so the requests themselves start off the main thread.
                        command.run()
                    }
                }.setNotifyExecutor { command ->
                    GlobalScope.launch(Dispatchers.Main) {
                        // Paging notifications run on the main dispatcher, because they update the
                        // RecyclerView.
                        command.run()
                    }
                }.build()
        )
    }

    /**
     * Returns the shared sheet to its filters page and hides the apply-filters button group. This
     * is called when the sheet closes and from closeFilters.
     */
    private fun resetFilterFrags() {
        binding?.applyFiltersGroup?.visibility = GONE

        if (isAdded) {
            activity?.let { activity ->
                if (activity.isRunning()) {
                    showFragment(filtersFragment, childFragmentManager)
                    hideFragment(locationFragment, childFragmentManager)
                }
            }
        }
    }

    /**
     * Presenter state is applied on the UI thread. Each adapter property is assigned only when its
     * value differs, so the adapter setters run only on a change. The loader is hidden on every
     * call.
     */
    override fun updateState(state: AllDatesWithinCategoryPresenter.State) {
        activity?.runOnUiThread {
            // The lists are compared with !=, which in Kotlin means equals, so a list with equal
            // contents is not assigned again.
            if (this.featuredCarouselAdapter.list != state.featuredExperiencesList) {
                this.featuredCarouselAdapter.list = state.featuredExperiencesList
            }

            if (this.featuredCarouselAdapter.retryLoadVisibility != state.featuredExperiencesRetryLoadVisibility) {
                this.featuredCarouselAdapter.retryLoadVisibility = state.featuredExperiencesRetryLoadVisibility
            }

            if (this.allExperiencesSectionAdapter.retryLoadVisibility != state.allExperiencesRetryLoadVisibility) {
                this.allExperiencesSectionAdapter.retryLoadVisibility = state.allExperiencesRetryLoadVisibility
            }

            if (this.allExperiencesSectionAdapter.populated != state.allExperiencesPopulated) {
                this.allExperiencesSectionAdapter.populated = state.allExperiencesPopulated
            }

            // Only dialogs of the utils AlertDialog type are shown. Any other dialog value in the
            // state is ignored.
            state.dialog?.let {
                if (it is AlertDialog) {
                    showAlertDialog(it)
                }
            }

            // Hidden after every state update, whether or not anything changed.
            binding?.loader?.visibility = GONE
        }
    }

    /**
     * These four setters write click info into the view model on the UI thread. onStart moves it
     * back into the presenter when the screen returns.
     */
    override fun setAllExperiencesClickedDatePositionToViewModel(position: Int) {
        activity?.runOnUiThread {
            datesAllWithingCategoryViewModel.setAllExperiencesClickedDatePosition(position)
        }
    }

    override fun setAllExperiencesClickedDateIdToViewModel(dateId: String?) {
        activity?.runOnUiThread {
            datesAllWithingCategoryViewModel.setAllExperiencesClickedDateId(dateId)
        }
    }

    override fun setFeaturedClickedDateIdToViewModel(dateId: String?) {
        activity?.runOnUiThread {
            datesAllWithingCategoryViewModel.setFeaturedClickedDateId(dateId)
        }
    }

    override fun setFeaturedClickedDatePositionToViewModel(position: Int) {
        activity?.runOnUiThread {
            datesAllWithingCategoryViewModel.setFeaturedClickedDatePosition(position)
        }
    }

    /**
     * Stores the promo code on the featured list adapter, then marks the selected featured-slot
     * inbox message, if any, as read.
     */
    override fun handlePromoCode(promoCode: String) {
        featuredCarouselAdapter.featuredListAdapter.promoCode = promoCode
        val message = getLeanPlumMessage()
        message?.read()
    }

    /**
     * Scans all inbox messages for active cards whose context is FEATURED_DATE_SLOT, and keeps the
     * one with the strictly highest priority as the featured slot.
     */
    private fun getLeanPlumMessage(): LeanplumInboxMessage? {
        val list = Leanplum.getInbox()
        inbox = list
        // Starting at 0 with a strict comparison means a card must have priority above 0 to be
        // picked. Among equal priorities, the first one met wins. For example, priorities 2, 5, 5
        // pick the first 5.
        var priority = 0
        var message: LeanplumInboxMessage? = null
        list?.let {
            messageIds = it.messagesIds()
            for (id in messageIds) {
                val leanplumInboxMessage = it.messageForId(id)
                leanplumInboxMessage.data?.let {
                    val returnedCard = getFeaturedDateCard(it)
                    if (returnedCard != null) {
                        // Each better card is written to featuredDateSlot immediately, so the
                        // adapter ends up holding the highest-priority card.
                        if (returnedCard.context == "FEATURED_DATE_SLOT" && returnedCard.activeStatus == "active" && returnedCard.priority > priority) {
                            featuredCarouselAdapter.featuredListAdapter.featuredDateSlot = returnedCard
                            priority = returnedCard.priority
                            message = leanplumInboxMessage
                        }
                    }
                }
            }
        }
        // Null when the inbox is null or no card qualifies. In that case handlePromoCode reads
        // nothing.
        return message
    }

    /**
     * The next three methods replace the presenter state with a copy that changes one field, on
     * the UI thread. They do nothing if the fragment has no activity.
     */
    override fun markAllExperiencesListLoaded() {
        activity?.runOnUiThread {
            presenter.state = presenter.state.copy(allExperiencesPopulated = true)
        }
    }

    override fun showAllExperiencesRetryLoad() {
        activity?.runOnUiThread {
            presenter.state = presenter.state.copy(allExperiencesRetryLoadVisibility = VISIBLE)
        }
    }

    override fun setAllExperiencesRetryLoadToGone() {
        activity?.runOnUiThread {
            presenter.state = presenter.state.copy(allExperiencesRetryLoadVisibility = GONE)
        }
    }

    /**
     * The presenter pushes its state here. onStart restores it from the view model instead of
     * reloading.
     */
    override fun setStateToViewModel(state: AllDatesWithinCategoryPresenter.State) {
        datesAllWithingCategoryViewModel.setState(state)
    }

    override fun getCatId(): String {
        return categoryId
    }

    /**
     * Clearing the saved state first means the next visit to this screen loads fresh data, because
     * onStart then finds no state and takes the load path.
     */
    override fun finish() {
        datesAllWithingCategoryViewModel.setState(null)
        navController.popBackStack()
    }

    /**
     * Both adapters get the presenter's current timestamp. resetLoadTimeStamp sets both back to
     * null after a purchase.
     */
    override fun setLoadTimeStamp() {
        featuredCarouselAdapter.featuredListAdapter.loadTimeStamp = presenter.loadTimestamp
        experienceAdapter.loadTimeStamp = presenter.loadTimestamp
    }

    override fun applyFilters() {

    }

    private fun resetLoadTimeStamp() {
        featuredCarouselAdapter.featuredListAdapter.loadTimeStamp = null
        experienceAdapter.loadTimeStamp = null
    }

    /**
     * Resets the sheet to the filters page before closing it, so it reopens on filters.
     */
    override fun closeFilters() {
        resetFilterFrags()
        filtersBottomSheetBehavior?.let { it.close() }
    }

    /**
     * Swaps the location child back out for filters and shows the apply-filters group again, under
     * the same added and running guard.
     */
    override fun backToFilters() {
        if (isAdded) {
            activity?.let { activity ->
                if (activity.isRunning()) {
                    hideFragment(locationFragment, childFragmentManager)
                    showFragment(filtersFragment, childFragmentManager)
                    binding?.applyFiltersGroup?.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Applies a new location by resetting the presenter and reloading both sections.
     */
    override fun onNewLocationChosen() {
        datesMainViewModel.setIsNewLocation(true)
        // With this set, the onStart purchase refresh does not pass the purchased id to the main
        // view model.
        presenter.updateDatesResultSet = true
        presenter.showLoader()
        presenter.shouldSetLoadTimeStamp = true
        presenter.loadTimestamp = null
        filtersFragment.getInitialValues()
        presenter.resetState()
        // The carousel is emptied right away, so old featured dates are gone before the new
        // boosted list arrives.
        featuredCarouselAdapter.list = arrayListOf()
        presenter.handleBoostedList()
        loadAllExperiencesList()
    }

    /**
     * Opens the shared sheet if needed, then shows the location child in place of filters.
     */
    override fun openLocationPicker() {
        filtersBottomSheetBehavior?.let {
            // A simulated tap on the filters button runs its full handler: the analytics event,
            // making the containers visible, and opening the sheet. If the sheet behavior is null,
            // no tap happens.
            if (!it.isOpen()) {
                binding?.header?.experiencesFilterButton?.performClick()
            }
        }
        // The apply-filters group is hidden while the location page is showing. backToFilters
        // makes it visible again.
        binding?.applyFiltersGroup?.visibility = GONE
        if (isAdded) {
            activity?.let {
                if (it.isRunning()) {
                    hideFragment(filtersFragment, childFragmentManager)
                    showFragment(locationFragment, childFragmentManager)
                }
            }
        }
    }

    /**
     * Called by the carousel with the tapped item. onStart later uses the position and id to patch
     * quantities after a purchase.
     */
    override fun storeClickedFeaturedDateInfo(position: Int, dateId: String) {
        presenter.featuredClickedDatePosition = position
        presenter.featuredClickedDateId = dateId
    }

    /**
     * Same as above, for taps in the paged list of all dates.
     */
    override fun storeClickedAllExperienceDateInfo(position: Int, dateId: String) {
        presenter.allExperiencesClickedDatePosition = position
        presenter.allExperiencesClickedDateId = dateId
    }

    /**
     * After login, runs the host's location permission check if the host provided a login
     * interactor. It then closes the login sheet and opens the account screen.
     */
    override fun onLoginSuccess() {
        // The guard is needed because onAttach leaves the field unset when the host does not
        // implement DatesLoginInteractor.
        if (::loginInteractor.isInitialized) loginInteractor.checkLocationPermission()
        loginBottomSheetBehavior?.let { it.close() }
        datesInteractor.openAccount(navController)
    }

    /**
     * Called by the search child when it is done. With dragging disabled, this is one of the ways
     * the search sheet closes.
     */
    override fun closeSearchView() {
        searchBottomSheetBehavior?.let { it.close() }
    }

    /**
     * Used by both adapters. It navigates to the full-detail screen, passing the share-chat values
     * the adapter provides.
     */
    override fun openFullDetail(
        id: String,
        date: ExperienceModel?,
        chatMatchId: String?,
        chatName: String?,
        chatPhotoUrl: String?
    ) {
        datesInteractor.openFullDetailFromDatesCategory(
            navController, id, date, chatMatchId, chatName, chatPhotoUrl
        )
    }

    /**
     * Reports a URL that could not be opened through the presenter's error path, with a fixed
     * message resource and log text.
     */
    fun onError() {
        presenter.onError(R.string.error_cant_open_url,
            null,
            "can't open instagram link from dates")
    }

    /**
     * Builds the support dialog for the presenter. It uses an empty user if the user has not
     * loaded yet, and the current premium status.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // Without a context no dialog can be built, so the method logs the error code and message
        // and returns null.
        return context?.let { context ->

            getSupportDialog(
                SupportRequest(
                    messageId = messageId,
                    context = context,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    user = if (::user.isInitialized) user else getEmptySimpleUser(),
                    customFAQArticleIds = getListOfDatesFAQArticleIds(),
                    fragManager = childFragmentManager,
                    isPremium = premiumHandler.isPremium(),
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        } ?: run {
            // Logs with Timber.e and then yields null as the result of the run block.
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
            null
        }
    }
}
