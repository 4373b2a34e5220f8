/*
 * Runs the main dates browse screen. It builds one scrolling list from a featured carousel, a
 * category section and a paged list of all experiences, and it hosts three bottom sheets: login,
 * search, and filters with a swappable location page. The presenter pushes state back through
 * updateState and setStateToViewModel. The fragment copies that state, plus the last clicked
 * date's position and id, into activity-scoped view models. This lets onStart restore the cached
 * state rather than reload, and after a purchase it bumps quantities in every list that shows the
 * bought date. setup runs from onCreateView and must finish before onStart, which relies on the
 * adapters, presenter callbacks and navController it wires up.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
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
import com.prilaren.dates.datessdk.databinding.FragmentDatesMainBinding
import com.prilaren.dates.datessdk.dialogFragments.MutualDatesHowToUseDialogFragment
import com.prilaren.dates.datessdk.experiences.browse.AllExperiencesQuantityInteractor
import com.prilaren.dates.datessdk.experiences.browse.CategoryQuantityInteractor
import com.prilaren.dates.datessdk.experiences.browse.ExperiencePagedAdapter
import com.prilaren.dates.datessdk.experiences.browse.FeaturedQuantityInteractor
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryViewModel
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesViewModel
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragment
import com.prilaren.dates.datessdk.experiences.browse.filters.FiltersInteractor
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragment
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesFragment
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesInteractor
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseViewModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperiencesIsFeatured
import com.prilaren.dates.datessdk.experiences.viewTracking.VisibilityTracker
import com.prilaren.dates.datessdk.interactors.DatesInteractor
import com.prilaren.dates.datessdk.ottoEvents.ShowHideTabBar
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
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
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.isOpen
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragment
import com.prilaren.dates.datessdk.setupBrowseScreenForShareInChat
import com.prilaren.dates.datessdk.shareDatesApp
import com.prilaren.dates.datessdk.getFeaturedDateCard
import com.squareup.otto.Subscribe
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Serves as the presenter's view and as the callback target for the filters, location, category,
 * quantity, login and search components, so each child component reports back to this fragment.
 */
class DatesMainFragment: Fragment(),
    DatesMainPresenter.View, FiltersInteractor, CategoriesSectionAdapter.Fragment,
    FeaturedQuantityInteractor, CategoryQuantityInteractor, AllExperiencesQuantityInteractor,
    LoginInteractor, SearchDatesInteractor {

    /**
     * The filters and location fragments share one bottom sheet, and only one of them is shown at
     * a time; resetFilterFrags, backToFilters and openLocationPicker swap them.
     */
    private lateinit var filtersFragment: ExperiencesFiltersFragment
    private lateinit var locationFragment: ExperiencesLocationFragment
    private lateinit var loginFragment: LoginFragment
    private lateinit var searchFragment: SearchDatesFragment
    /**
     * Each behaviour is created in setup only when the activity and its scroll view exist, and it
     * is nulled in onDestroyView, so every use goes through a null-safe call.
     */
    private var filtersBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var loginBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var searchBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Holds the delayed post-purchase and new-location work posted in onStart; onStop removes all
     * of its callbacks, so stopping within 1000 ms cancels that work.
     */
    private val delayedStartHandler = Handler(Looper.getMainLooper())
    /**
     * The four share-in-chat values are filled from the fragment arguments in setup and stay null
     * when the arguments carry none; they are copied into the adapters once and passed to
     * navigation calls.
     */
    private var shareChatMatchUserId: String? = null
    private var shareChatPhotoUrl: String? = null
    private var shareChatMatchId: String? = null
    private var shareChatName: String? = null
    /**
     * Set when the arguments carry a category id; onStart consumes it once to navigate into that
     * category, and while it is true setStateToViewModel does not cache presenter state.
     */
    var shouldOpenAllDatesWithinCategory = false

    // View Model
    private val datesMainViewModel: DatesMainViewModel by activityViewModels()
    /**
     * The view models are scoped to the activity, so their values outlive this fragment's view and
     * are read back when the user returns to the screen.
     */
    private val datesAllWithinCategoryViewModel: AllDatesWithinCategoryViewModel by activityViewModels()
    private val datesFilteredViewModel: FilteredDatesViewModel by activityViewModels()
    private val reviewPurchaseViewModel: ReviewPurchaseViewModel by activityViewModels()

    /**
     * Ensures the carousel and category sections are added to mainAdapter, and the paged load
     * scheduled, only once per view; the dateId observer sets it back to false 500 ms after
     * opening a detail screen.
     */
    private var allExperiencesInitialLoadCalled = false

    // Interactor
    lateinit var loginInteractor: DatesLoginInteractor

    // Inject
    @Inject
    lateinit var presenter: DatesMainPresenter
    @Inject
    lateinit var configFile: ConfigFile
    @Inject
    lateinit var categoryAdapter: CategoriesSectionAdapter
    @Inject
    lateinit var datesInteractor: DatesInteractor
    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor
    @Inject
    lateinit var premiumHandler: PremiumInteractor
    @Inject
    lateinit var chatInteractor: ChatInteractor
    @Inject
    lateinit var melviNiaHandler: MelviNiaInteractor

    /**
     * Filled asynchronously by the getUser callback in setup; getSupportModal falls back to an
     * empty user while it is still unset.
     */
    lateinit var user: SimpleUser

    // Navigation
    private var disposables: CompositeDisposable? = null
    private lateinit var navController: NavController

    // Leanplum
    private var inbox: LeanplumInbox? = null
    /**
     * Set from the arguments together with shouldOpenAllDatesWithinCategory and passed to the
     * String overload of openAllExperiencesWithinCategoryActivity in onStart.
     */
    var categoryId = ""

    // Firebase
    private lateinit var auth: FirebaseAuth

    // View & Binding
    var binding: FragmentDatesMainBinding? = null
    /**
     * Concatenates the section adapters into mainList in the order they are added in onStart: the
     * featured carousel first, then the categories.
     */
    internal val mainAdapter = ConcatAdapter()
    private val featuredCarouselAdapter = FeaturedCarouselAdapter()
    /**
     * This paged adapter is handed to allExperiencesSectionAdapter as its pagedAdapter in setup
     * and receives each new PagedList from loadAllExperiencesList.
     */
    internal val experienceAdapter = ExperiencePagedAdapter()
    internal val allExperiencesSectionAdapter = AllExperiencesSectionAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a host that implements DatesLoginInteractor is kept; any other host leaves
        // loginInteractor uninitialized.
        if (context is DatesLoginInteractor) {
            loginInteractor = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val localContext = context

        // Both branches apply the light status bar, so the result does not depend on dark mode;
        // nothing happens when there is no context yet.
        if (localContext != null) {
            if (isDarkMode(localContext)) {
                activity?.setLightStatusBar()
            } else {
                activity?.setLightStatusBar()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection happens before setup because setup immediately uses presenter,
        // datesInteractor, categoryAdapter and configFile.
        AndroidSupportInjection.inject(this)
        binding = FragmentDatesMainBinding.inflate(inflater, container, false)

        // setup reads views from the binding, so it has to run after the inflate above.
        setup()

        return binding?.root
    }

    private fun setup() {
        navController = findNavController()
        auth = FirebaseAuth.getInstance()
        OttoBus.instance.post(ShowHideTabBar(true))

        // The arguments are parsed before the adapters are configured further down, because the
        // adapters copy the share-chat values once and would keep nulls otherwise.
        arguments?.let {
            datesInteractor.getDatesMainArguments(it) { matchUserId, matchId, chatName, chatPhotoUrl, categoryId ->
                shareChatMatchId = matchId
                shareChatMatchUserId = matchUserId
                shareChatName = chatName
                shareChatPhotoUrl = chatPhotoUrl

                // Only a non-null category id arms the automatic navigation that onStart performs.
                categoryId?.let {
                    this.shouldOpenAllDatesWithinCategory = true
                    this.categoryId = it
                }
            }
        }

        // The detail screen reports a purchase through this result key; any non-null string value
        // is re-sent as a PurchasedDateEvent.
        setFragmentResultListener("result_date_purchased_full_detail") { _ , bundle ->
            val result = bundle.getString("result_date_purchased_full_detail")
            if (result != null) {
                datesInteractor.sendDatesPurchaseEvent(PurchasedDateEvent())
            }
        }

        // A non-null result from the share-in-chat flow closes this screen through
        // finishFromShareInChat.
        setFragmentResultListener("result_date_shared_in_chat") { _, bundle ->
            val result = bundle.getString("result_date_shared_in_chat")
            if (result != null) {
                finishFromShareInChat()
            }
        }

        // The header's share views are nullable binding fields, so the share-in-chat setup runs
        // only when all six of them exist.
        binding?.header?.apply {
            if (shareChatGroup != null &&
                findPerfectDate != null &&
                profileImageForShareDates != null &&
                header != null &&
                bottomMargin != null &&
                shareDateBottomMargin != null) {
                activity?.let { setupBrowseScreenForShareInChat(it,
                    resources,
                    shareChatMatchId,
                    shareChatPhotoUrl,
                    shareChatName,
                    shareChatGroup!!,
                    findPerfectDate!!,
                    profileImageForShareDates!!,
                    arrayListOf(header!!, bottomMargin!!, shareDateBottomMargin!!),
                    bottomMargin!!
                ) }
            }
        }

        // The layout must contain this child fragment, because the as cast throws when
        // findFragmentById returns null.
        loginFragment = childFragmentManager.findFragmentById(R.id.login_fragment) as LoginFragment
        loginFragment.interactor = this

        activity?.let { fragmentActivity ->
            binding?.loginScroll?.let {
                // The first callback hides the container, which pairs with the account button
                // handler that makes it visible before opening the sheet.
                loginBottomSheetBehavior =
                    setupBottomSheetBehavior(
                        0.29,
                        it,
                        fragmentActivity,
                        null,
                        { binding?.loginContainer?.visibility = View.INVISIBLE },
                        { }
                    )
            }
        }

        // The search sheet is wired the same way as the login sheet, and searchFragment reports
        // back through SearchDatesInteractor.
        searchFragment = childFragmentManager.findFragmentById(R.id.search_fragment) as SearchDatesFragment
        searchFragment.interactor = this

        activity?.let { fragmentActivity ->
            binding?.searchScroll?.let { layout ->
                searchBottomSheetBehavior =
                    setupBottomSheetBehavior(
                        0.86,
                        layout,
                        fragmentActivity,
                        null,
                        { binding?.searchContainer?.visibility = View.INVISIBLE },
                        { }
                    )
            }
        }

        // The search sheet cannot be dragged, so it closes through closeSearchView or the
        // behaviour's own handling.
        searchBottomSheetBehavior?.isDraggable = false

        filtersFragment = childFragmentManager.findFragmentById(R.id.filters_fragment) as ExperiencesFiltersFragment
        filtersFragment.containingActivity = this
        locationFragment = childFragmentManager.findFragmentById(R.id.location_fragment) as ExperiencesLocationFragment
        locationFragment.containingActivity = this

        // The shared sheet always starts on the filters page, with the location page hidden.
        hideFragment(locationFragment, childFragmentManager)
        showFragment(filtersFragment, childFragmentManager)

        activity?.let { fragmentActivity ->
            binding?.filtersScroll?.let { layout ->
                filtersBottomSheetBehavior = setupBottomSheetBehavior(
                    0.67,
                    layout,
                    fragmentActivity,
                    null,
                    {
                        // Restores the filters page when this callback runs, so a sheet left on
                        // the location page reopens on filters.
                        resetFilterFrags()
                        binding?.filtersContainer?.visibility = View.INVISIBLE
                    },
                    { }
                )
            }
        }

        // The click listeners open the sheets and child fragments set up above, so this call must
        // come after them.
        setupClickListeners()

        // Add Featured Carousel
        featuredCarouselAdapter.source = "featured"
        // Boosted-date clicks and views from the carousel go straight to the presenter through
        // these method references.
        featuredCarouselAdapter.boostDateClickCompletion = presenter::boostDateClick
        featuredCarouselAdapter.boostedDateViewCompletion = presenter::saveBoostedDateView
        // Each section gets its own VisibilityTracker bound to this fragment.
        featuredCarouselAdapter.visibilityTracker = VisibilityTracker(this)
        featuredCarouselAdapter.retryLoadCompletion = ::onFeaturedFragmentRetryLoad
        // List adapter properties
        featuredCarouselAdapter.featuredListAdapter.featuredDateQuantityInteractor = this
        featuredCarouselAdapter.featuredListAdapter.openFullDetailCompletion = ::openFullDetail
        // The share-chat values are copied here once; changes to the fields after setup do not
        // reach the adapter.
        featuredCarouselAdapter.featuredListAdapter.shareChatMatchId = shareChatMatchId
        featuredCarouselAdapter.featuredListAdapter.shareChatName = shareChatName
        featuredCarouselAdapter.featuredListAdapter.shareChatPhotoUrl = shareChatPhotoUrl
        featuredCarouselAdapter.featuredListAdapter.shareDatesCompletion = ::shareDatesAppWrapper
        featuredCarouselAdapter.featuredListAdapter.configFile = configFile
        // A failed URL open in a carousel card ends in onError, which hands an error string to the
        // presenter.
        featuredCarouselAdapter.featuredListAdapter.openUrlFailCompletion = ::onError

        // Add Categories and their Experiences
        categoryAdapter.setBoostDateClickCompletion(presenter::boostDateClick)
        categoryAdapter.setOpenFullDetailCompletion(::openFullDetail)
        categoryAdapter.retryLoadCompletion = ::onCategoriesRetryLoad
        categoryAdapter.setBoostedDateViewCompletion(presenter::saveBoostedDateView)
        categoryAdapter.featuredVisibilityTracker = VisibilityTracker(this)
        // Lets the category section call back through the CategoriesSectionAdapter.Fragment
        // interface this class implements.
        categoryAdapter.fragment = this
        categoryAdapter.setTrackDateClickCompletion(presenter::trackDateClick)
        categoryAdapter.setTrackDateViewCompletion(presenter::saveNormalDateView)
        // List adapter properties
        categoryAdapter.categoriesAndFeaturedExperiencesAdapter.categoryQuantityInteractor = this
        categoryAdapter.categoriesAndFeaturedExperiencesAdapter.shareChatMatchId = shareChatMatchId
        categoryAdapter.categoriesAndFeaturedExperiencesAdapter.shareChatName = shareChatName
        categoryAdapter.categoriesAndFeaturedExperiencesAdapter.shareChatPhotoUrl = shareChatPhotoUrl

        // Fetch experiences pages on scroll to Add to main adapter
        allExperiencesSectionAdapter.pagedAdapter = experienceAdapter
        allExperiencesSectionAdapter.retryLoadCompletion = ::onAllExperiencesRetryLoad
        experienceAdapter.apply {
            trackDateClickCompletion = presenter::trackDateClick
            openFullDetailCompletion = this@DatesMainFragment::openFullDetail
            trackDateViewCompletion = presenter::saveNormalDateView
            visibilityTracker = VisibilityTracker(this@DatesMainFragment)
            allExperiencesQuantityInteractor = this@DatesMainFragment
            shareChatMatchId = this@DatesMainFragment.shareChatMatchId
            shareChatName = this@DatesMainFragment.shareChatName
            shareChatPhotoUrl = this@DatesMainFragment.shareChatPhotoUrl
        }

        // The adapter is attached empty; onStart adds the carousel and category sections when no
        // cached state exists.
        binding?.mainList?.adapter = mainAdapter

        datesMainViewModel.apply {
            // Open full detail when a date id is set
            dateId.observe(viewLifecycleOwner, {
                if (it != null) {
                    openFullDetail(it, null, null, null, null)

                    datesMainViewModel.setDateId(dateId = null)
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // Reset so the lists load again on return
                            allExperiencesInitialLoadCalled = false
                            datesMainViewModel.setState(state = null)
                        },
                        500
                    )
                }
            })
        }

        binding?.header?.apply {
            // Sets the browse header: the back button is hidden and the logo is shown.
            back.visibility = View.GONE
            toniteLogo.visibility = View.VISIBLE
            yellowStripe.visibility = View.GONE
        }

        Analytics.track("dates_tab_opened")

        // The user arrives asynchronously; until the callback runs, user stays uninitialized.
        simpleUserHandler.getUser(presenter.userId) {
            this.user = it
        }
        // Requests the premium status, which getSupportModal later reads through isPremium.
        premiumHandler.getPremium()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is kept in the saved state
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so onNewLocation only receives events while
        // the fragment is started.
        OttoBus.instance.register(this)
        activity?.let {
            Analytics.setCurrentScreen(
                it,
                "Dates - Main",
                null
            )
        }

        // The flag is set back to false before navigating, so one signal finishes the screen once.
        datesMainViewModel.finishFromShareInChat.observe(viewLifecycleOwner, {
            if (it) {
                datesMainViewModel.setFinish(false)
                finishFromShareInChat()
            }
        })

        presenter.onStart()

        // Ensures a live CompositeDisposable exists before any page load subscribes, whether this
        // is the first start or a start after onStop disposed it.
        disposables?.let {
            if (it.isDisposed) {
                disposables = CompositeDisposable()
            }
        } ?: run {
            disposables = CompositeDisposable()
        }

        // A pending promo code drops the cached state, so the branch below takes the full load
        // path.
        if (reviewPurchaseViewModel.promoCode.value != null) {
            datesMainViewModel.setState(state = null)
        }

        // The category navigation runs once and clears the cached state, so coming back reloads
        // the lists instead of restoring them.
        if (shouldOpenAllDatesWithinCategory) {
            shouldOpenAllDatesWithinCategory = false
            openAllExperiencesWithinCategoryActivity(categoryId)
            datesMainViewModel.setState(state = null)
        } else {
            // If state exists, set previously existing state.
            val state = datesMainViewModel.datesMainState.value
            // With cached state, the presenter simply takes it over and no load is started.
            // Without it, the load flow starts and, once per view, the two sections are added,
            // with the paged list loaded 1000 ms later.
            state?.let {
                presenter.state = it
            } ?: run {
                presenter.startLoadFlow()
                if (!allExperiencesInitialLoadCalled) {
                    allExperiencesInitialLoadCalled = true
                    mainAdapter.addAdapter(featuredCarouselAdapter)
                    mainAdapter.addAdapter(categoryAdapter)

                    Handler(Looper.getMainLooper()).postDelayed(
                        { loadAllExperiencesList() },
                        1000
                    )
                }
            }
        }

        // The click details recorded on the previous visit are moved from the view model into the
        // presenter. Each is then cleared in the view model so it is applied only once.
        datesMainViewModel.allExperiencesClickedDatePosition.value?.let {
            presenter.allExperiencesClickedDatePosition = it
            datesMainViewModel.setAllExperiencesClickedDatePosition(position = null)
        }

        datesMainViewModel.allExperiencesClickedDateId.value?.let {
            presenter.allExperiencesClickedDateId = it
            datesMainViewModel.setAllExperiencesClickedDateId(dateId = null)
        }

        datesMainViewModel.featuredClickedDatePosition.value?.let {
            presenter.featuredClickedDatePosition = it
            datesMainViewModel.setFeaturedClickedDatePosition(position = null)
        }

        datesMainViewModel.featuredClickedDateId.value?.let {
            presenter.featuredClickedDateId = it
            datesMainViewModel.setFeaturedClickedDateId(dateId = null)
        }

        datesMainViewModel.categoryClickedDateId.value?.let {
            presenter.categoryClickedDateId = it
            datesMainViewModel.setCategoryClickedDateId(dateId = null)
        }

        datesMainViewModel.categoryType.value?.let {
            presenter.categoryType = it
            datesMainViewModel.setCategoryType(type = null)
        }

        // Runs 1000 ms after start and is cancelled by onStop through delayedStartHandler.
        delayedStartHandler.postDelayed(
            {
                // Only the first matching click source applies, because resetQuantityTracking
                // disables the later checks. Example: a featured click at position 2 with id "abc"
                // bumps carousel item 2, then the category and paged lists by "abc". It then sets
                // categoryType to null and allExperiencesClickedDatePosition to -1, so the next
                // two blocks skip.
                datesMainViewModel.datePurchased.value?.let {
                    if (it) {
                        // The load timestamps on all three adapters are cleared before their
                        // quantities change.
                        resetLoadTimeStamp()

                        // Visible Date List
                        presenter.featuredClickedDatePosition?.let { position ->
                            if (position != -1) {
                                // Featured Carousel
                                featuredCarouselAdapter.updateQuantityAfterPurchase(position)
                                // Category List
                                updateCategoryDateQuantities(presenter.featuredClickedDateId ?: "")
                                // All Experiences Paged List
                                updateAllExperiencesDateQuantities(presenter.featuredClickedDateId ?: "")

                                resetQuantityTracking()
                            }
                        }

                        // A non-null categoryType means the purchased date was last clicked in the
                        // category section; that section is updated by id, like the other two.
                        presenter.categoryType?.let {
                            // Category List
                            updateCategoryDateQuantities(presenter.categoryClickedDateId ?: "")
                            // Featured Carousel
                            updateFeaturedDateQuantities(presenter.categoryClickedDateId ?: "")
                            // All Experiences Paged List
                            updateAllExperiencesDateQuantities(presenter.categoryClickedDateId ?: "")

                            resetQuantityTracking()
                        }

                        // A click in the paged list is updated by position there and by id in the
                        // carousel and category lists.
                        presenter.allExperiencesClickedDatePosition?.let {
                            if (it != -1) {
                                // All Experiences Paged List
                                experienceAdapter.updateQuantityAfterPurchase(it)
                                // Featured Carousel
                                updateFeaturedDateQuantities(presenter.allExperiencesClickedDateId ?: "")
                                // Category List
                                updateCategoryDateQuantities(presenter.allExperiencesClickedDateId ?: "")

                                resetQuantityTracking()
                            }
                        }

                        datesMainViewModel.setDatePurchased(isPurchased = false)
                    }
                }

                // When only the purchased id is known, all three lists are updated by id. The
                // category update waits a further 1000 ms on a separate Handler, which onStop does
                // not cancel.
                datesMainViewModel.purchasedDateId.value?.let {
                    resetLoadTimeStamp()

                    // Category list is updated after a further delay
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            updateCategoryDateQuantities(it)
                        },
                        1000
                    )

                    updateFeaturedDateQuantities(it)
                    updateAllExperiencesDateQuantities(it)

                    resetQuantityTracking()

                    datesMainViewModel.setDatePurchased(isPurchased = false)
                    datesMainViewModel.setPurchasedDateId(purchasedDateId = null)
                }

                // A new-location flag set while the screen was away triggers the same reload as a
                // NewLocationEvent.
                datesMainViewModel.isNewLocation.value?.let {
                    if (it) {
                        Timber.i("JaneRoe does onNewLocation get set twice onStart")
                        reloadLocation()
                    }
                }
            },
            1000
        )
    }

    override fun onStop() {
        super.onStop()

        presenter.onStop()
        premiumHandler.onStop()
        OttoBus.instance.unregister(this)
        // Carousel auto-scroll is switched off while the screen is stopped.
        featuredCarouselAdapter.featuredListAdapter.turnOffAutoScroll()
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Drops any pending onStart work so it cannot run against a stopped fragment.
        delayedStartHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view-bound objects are released here; the child fragment references and adapters
        // stay with the fragment instance.
        binding = null
        filtersBottomSheetBehavior = null
        loginBottomSheetBehavior = null
        searchBottomSheetBehavior = null
    }

    private fun setupClickListeners() {
        binding?.header?.searchButton?.apply {
            // The search fragment starts loading before its sheet opens.
            setOnClickListener {
                binding?.searchContainer?.visibility = View.VISIBLE

                binding?.searchScroll?.let {
                    searchFragment.startLoadFlow()
                    searchBottomSheetBehavior?.open(it)
                }
            }
        }

        binding?.header?.experiencesFilterButton?.apply {
            setOnClickListener {
                Analytics.track("dates_filters_screen_opened")
                binding?.filtersContainer?.visibility = View.VISIBLE
                binding?.applyFiltersGroup?.visibility = View.VISIBLE
                // The apply-filters bar is shown together with the sheet; resetFilterFrags hides
                // it again.
                binding?.filtersScroll?.let { layout ->
                    filtersBottomSheetBehavior?.open(layout)
                }
            }
        }

        binding?.loginContainer?.setOnClickListener {
            loginBottomSheetBehavior?.close()
        }

        // Anonymous users get the login sheet. Signed-in users go to the account screen, and so
        // does the case of no current user, since that takes the else branch.
        binding?.header?.accountButton?.setOnClickListener {
            val currentUser = auth.currentUser
            if (currentUser != null &&
                currentUser.isAnonymous) {

                binding?.apply {
                    this.loginScroll.let {
                        loginContainer.visibility = View.VISIBLE
                        loginBottomSheetBehavior?.open(it)
                    }
                }
            } else {
                datesInteractor.openAccount(navController)
            }
        }

        binding?.applyFilters?.setOnClickListener {
            openFilteredDates()
        }

        binding?.noDatesView?.locationPickerButton?.setOnClickListener {
            openLocationPicker()
        }

        // Tapping the loader overlay asks the presenter to hide it.
        binding?.loader?.setOnClickListener {
            presenter.hideLoader()
        }
    }

    /**
     * The dialog is shown only when both a context and a running, non-finishing activity exist;
     * otherwise it is dropped without showing.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        context?.let {
            val alert = getAlertDialogBuilder(it, dialog)
            activity?.let { activity ->
                if (!activity.isFinishing && activity.isRunning()) {
                    alert.showAlertDialogWithDefaultInsets()
                }
            }
        }
    }

    internal fun shareDatesAppWrapper() {
        context?.let {
            shareDatesApp(it)
        }
    }

    private fun reloadDates() {
        onNewLocationChosen()
    }

    /**
     * A fresh disposable container is set before reloading so the new page loads have somewhere to
     * register. The new-location flag is then cleared in all three activity view models so the
     * delayed onStart check and the other screens do not reload again; the clearing is skipped
     * when there is no activity.
     */
    private fun reloadLocation() {
        disposables = CompositeDisposable()
        reloadDates()

        activity?.let {
            datesMainViewModel.setIsNewLocation(isNewLocation = false, "datesMainFragment")
            datesAllWithinCategoryViewModel.setIsNewLocation(newLocation = false)
            datesFilteredViewModel.setIsNewLocation(isNewLocation = false)
        }
    }

    /**
     * Otto delivers this only between onStart and onStop, matching the register and unregister
     * calls.
     */
    @Subscribe
    fun onNewLocation(event: NewLocationEvent) {
        Timber.i("JaneRoe does onNewLocation get set twice DatesMainFragment")
        reloadLocation()
    }

    /**
     * -1 is the "no click" value that onStart's position checks test for; the clicked ids are
     * kept.
     */
    private fun resetQuantityTracking() {
        presenter.apply {
            featuredClickedDatePosition = -1
            categoryType = null
            allExperiencesClickedDatePosition = -1
        }
    }

    // Open Screens
    private fun openFilteredDates() {
        // The filtered results screen receives the share-chat values so sharing still works from
        // there.
        datesInteractor.openFilteredDates(
            navController,
            isDatesMain = true,
            shareChatMatchUserId,
            shareChatMatchId,
            shareChatName,
            shareChatPhotoUrl
        )
    }

    private fun finishFromShareInChat() {
        datesInteractor.finishFromShareInChat(navController, arguments)
    }

    // Retry Load for Error Occurrence
    internal fun onFeaturedFragmentRetryLoad() {
        presenter.showLoader()
        presenter.handleBoostedList()
    }

    /**
     * The presenter finds the carousel position holding this id; -1 means the date is not in the
     * carousel, and nothing changes.
     */
    private fun updateFeaturedDateQuantities(dateId: String) {
        // Update Featured Carousel position
        val featuredDatePosition = presenter.getFeaturedDatePositionWithSameId(id = dateId)
        if (featuredDatePosition != -1) {
            // Featured list quantity
            featuredCarouselAdapter.updateQuantityAfterPurchase(
                position = featuredDatePosition
            )
        }
    }

    /**
     * The same date can appear in a category as a regular, small featured or big featured entry,
     * and each form that is found gets its quantity updated. In each Pair, first is the category
     * index and second is the experience index within that category; a first of -1 means the form
     * was not found.
     */
    private fun updateCategoryDateQuantities(dateId: String) {
        // Update Category list datePosition associated to the id.
        val categoryNotFeaturedDatePosition =
            presenter.getCategoryDatePositionWithSameId(
                id = dateId,
                type = ExperiencesIsFeatured.NOT_FEATURED
            )

        if (categoryNotFeaturedDatePosition.first != -1) {
            // Non-Featured list quantity
            categoryAdapter.updateQuantityAfterPurchase(
                categoryPosition = categoryNotFeaturedDatePosition.first,
                experiencePosition = categoryNotFeaturedDatePosition.second,
            )
        }

        // Update SmallFeatured Category Date quantity
        val categorySmallFeaturedDatePosition =
            presenter.getCategoryDatePositionWithSameId(
                id = dateId,
                type = ExperiencesIsFeatured.IS_SMALL_FEATURED
            )

        if (categorySmallFeaturedDatePosition.first != -1) {
            // Small Featured list quantity
            categoryAdapter.updateQuantityAfterPurchase(
                categoryPosition = categorySmallFeaturedDatePosition.first,
                experiencePosition = categorySmallFeaturedDatePosition.second,
            )
        }

        // Update BigFeatured Category Date quantity
        val featuredCategoryDateQuantity = presenter.getCategoryDatePositionWithSameId(
            dateId, ExperiencesIsFeatured.IS_BIG_FEATURED)

        if (featuredCategoryDateQuantity.first != -1) {
            // Big Featured list quantity
            categoryAdapter.updateQuantityAfterPurchase(
                categoryPosition = featuredCategoryDateQuantity.first,
                experiencePosition = featuredCategoryDateQuantity.second,
            )
        }
    }

    // Retry Load for Error Occurrence
    internal fun onCategoriesRetryLoad() {
        presenter.showLoader()
        presenter.getCategories()
    }

    /**
     * The presenter maps the id to a position in the paged list; -1 leaves the paged list
     * untouched.
     */
    private fun updateAllExperiencesDateQuantities(dateId: String) {
        // Update All Experiences Paged List dateQuantity
        val allExperiencesDatePosition = presenter.getAllExperiencesDatePositionWithSameId(id = dateId)
        if (allExperiencesDatePosition != -1) {
            // All experiences list quantity
            experienceAdapter.updateQuantityAfterPurchase(
                position = allExperiencesDatePosition
            )
        }
    }

    // Retry Load for Error Occurrence
    internal fun onAllExperiencesRetryLoad() {
        presenter.showLoader()
        loadAllExperiencesList()
    }

    /**
     * Each call builds a new PageKeyedDataSource with pages of 10 and submits a new PagedList,
     * which replaces any list shown before. Keys are strings returned by presenter.loadPage.
     */
    override fun loadAllExperiencesList() {
        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .build()

        val dataSource = object : PageKeyedDataSource<String, ExperienceModel>() {
            override fun loadInitial(
                params: LoadInitialParams<String>,
                callback: LoadInitialCallback<String, ExperienceModel>
            ) {
                // The first page is loaded with a null key and delivered on the UI scheduler. No
                // key is passed for loading before it, and the section is then marked as
                // populated.
                disposables!!.add(
                    presenter.loadPage(pageKey = null, isInitialLoad = true)
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI)
                        .subscribe { (experiences, nextKey) ->
                            callback.onResult(experiences, null, nextKey)
                            markAllExperiencesListLoaded()
                        }
                )
            }

            override fun loadAfter(
                params: LoadParams<String>,
                callback: LoadCallback<String, ExperienceModel>
            ) {
                // For the key "undefined" no request is made and the callback is not called, so
                // the list stops growing at that end.
                if (params.key != "undefined") {
                    disposables!!.add(
                        presenter.loadPage(pageKey = params.key, isInitialLoad = false)
                            .subscribeOn(AppSchedulers.IO)
                            .observeOn(AppSchedulers.UI)
                            .subscribe { (experiences, nextKey) ->
                                callback.onResult(experiences, nextKey)
                                // A page that loads successfully hides the retry row left by an
                                // earlier failure.
                                hideAllExperiencesRetryLoad()
                            }
                    )
                }
            }

            override fun loadBefore(
                params: LoadParams<String>,
                callback: LoadCallback<String, ExperienceModel>
            ) {
                // Loads use the same "undefined" rule as loadAfter; this path does not touch the
                // retry row.
                if (params.key != "undefined") {
                    disposables!!.add(
                        presenter.loadPage(pageKey = params.key, isInitialLoad = false)
                            .subscribeOn(AppSchedulers.IO)
                            .observeOn(AppSchedulers.UI)
                            .subscribe { (experiences, nextKey) ->
                                callback.onResult(experiences, nextKey)
                            }
                    )
                }
            }
        }

        // Page fetches run in GlobalScope coroutines on the default dispatcher, and list
        // notifications are posted to the main dispatcher.
        val pagedList = PagedList.Builder(dataSource, config)
            .setFetchExecutor { GlobalScope.launch { it.run() } }
            .setNotifyExecutor {
                GlobalScope.launch(Dispatchers.Main) {
                    it.run()
                }
            }
            .build()

        experienceAdapter.submitList(pagedList)
    }

    private fun resetFilterFrags() {
        // Hides the apply-filters bar and, when the fragment is attached and the activity is
        // running, puts the filters page back in front of the location page.
        binding?.applyFiltersGroup?.visibility = View.GONE

        if (isAdded) {
            activity?.let {
                if (it.isRunning()) {
                    showFragment(filtersFragment, childFragmentManager)
                    hideFragment(locationFragment, childFragmentManager)
                }
            }
        }
    }

    /**
     * Runs on the UI thread. Each adapter property is assigned only when it differs, so an
     * unchanged list is not reassigned. The category list is replaced only when categories exist
     * and the state says they are populated.
     */
    override fun updateState(state: DatesMainPresenter.State) {
        activity?.runOnUiThread {
            if (featuredCarouselAdapter.list != state.featuredExperiencesList) {
                featuredCarouselAdapter.list = state.featuredExperiencesList
            }
            if (featuredCarouselAdapter.retryLoadVisibility != state.featuredExperiencesRetryLoadVisibility) {
                featuredCarouselAdapter.retryLoadVisibility = state.featuredExperiencesRetryLoadVisibility
            }

            if (categoryAdapter.retryLoadVisibility != state.categoriesRetryLoadVisibility) {
                categoryAdapter.retryLoadVisibility = state.categoriesRetryLoadVisibility
            }
            if (state.categoriesList.isNotEmpty() && categoryAdapter.list != state.categoriesList) {
                if (state.categoriesPopulated) {
                    categoryAdapter.list = state.categoriesAndExperiencesList
                }
            }

            if (allExperiencesSectionAdapter.retryLoadVisibility != state.allExperiencesRetryLoadVisibility) {
                allExperiencesSectionAdapter.retryLoadVisibility = state.allExperiencesRetryLoadVisibility
            }
            // When the no-dates view is shown, the all-experiences section is forced to
            // unpopulated, whatever the state says.
            if (state.noDatesViewVisibility == View.VISIBLE) {
                allExperiencesSectionAdapter.populated = false
            } else if (allExperiencesSectionAdapter.populated != state.allExperiencesPopulated) {
                allExperiencesSectionAdapter.populated = state.allExperiencesPopulated
            }

            binding?.noDatesGroup?.visibility = state.noDatesViewVisibility

            (state.dialog as? AlertDialog)?.let {
                showAlertDialog(dialog = it)
            }

            // The presenter's flag is switched off before the dialog is shown, so later states do
            // not open it again.
            if (state.showMutualDatesHowToUseDialog) {
                presenter.turnOffShowMutualDatesHowToUseDialog()
                val fragment = MutualDatesHowToUseDialogFragment.newInstance()
                fragment.show(childFragmentManager, "dates_how_to_use")
            }

            // The loader is hidden after every state update.
            binding?.loader?.visibility = View.GONE
        }
    }

    override fun setStateToViewModel(state: DatesMainPresenter.State) {
        // While the category navigation is pending, states are not cached, so the view model state
        // cleared in onStart stays empty.
        if (!shouldOpenAllDatesWithinCategory) {
            datesMainViewModel.setState(state = state)
        }
    }

    /**
     * These setters post to the UI thread; when the fragment has no activity, the value is
     * dropped.
     */
    override fun setAllExperiencesClickedDatePositionToViewModel(position: Int) {
        activity?.runOnUiThread {
            datesMainViewModel.setAllExperiencesClickedDatePosition(position = position)
        }
    }

    override fun setAllExperiencesClickedDateIdToViewModel(dateId: String?) {
        activity?.runOnUiThread {
            datesMainViewModel.setAllExperiencesClickedDateId(dateId = dateId)
        }
    }

    override fun setFeaturedClickedDateIdToViewModel(id: String?) {
        activity?.runOnUiThread {
            datesMainViewModel.setFeaturedClickedDateId(dateId = id)
        }
    }

    override fun setFeaturedClickedDatePositionToViewModel(position: Int) {
        activity?.runOnUiThread {
            datesMainViewModel.setFeaturedClickedDatePosition(position = position)
        }
    }

    override fun setCategoryClickedDateIdToViewModel(id: String?) {
        activity?.runOnUiThread {
            datesMainViewModel.setCategoryClickedDateId(dateId = id)
        }
    }

    override fun setCategoryTypeToViewModel(type: ExperiencesIsFeatured?) {
        activity?.runOnUiThread {
            datesMainViewModel.setCategoryType(type = type)
        }
    }

    /**
     * The promo code goes to the carousel list, and the inbox message chosen below is marked as
     * read.
     */
    override fun handlePromoCode(promoCode: String) {
        featuredCarouselAdapter.featuredListAdapter.promoCode = promoCode

        // Mark the selected featured date message as read
        val lpm = getLeanPlumMessage()
        lpm?.read()
    }

    /**
     * Picks the active featured-slot card with the highest priority. The priority must be above 0
     * to count, and on a tie the earlier message keeps the slot. Example: messages with priorities
     * 3, 5 and 5 make the second one the winner. The carousel's featuredDateSlot is set on each
     * new best, so it ends on the winner's card. messageIds is overwritten on each call.
     */
    private fun getLeanPlumMessage(): LeanplumInboxMessage? {
        var winnerMessage: LeanplumInboxMessage? = null

        inbox = Leanplum.getInbox()
        var greatestPriority = 0
        inbox?.let {
            messageIds = it.messagesIds()

            for (messageId in messageIds) {
                val message = it.messageForId(messageId)
                if (message.data != null) {
                    val leanplumData = message.data
                    val featuredDateCard = getFeaturedDateCard(leanplumData)

                    if (featuredDateCard?.context == "FEATURED_DATE_SLOT"
                        && featuredDateCard.activeStatus == "active"
                        && featuredDateCard.priority > greatestPriority) {

                        featuredCarouselAdapter.featuredListAdapter.featuredDateSlot = featuredDateCard
                        greatestPriority = featuredDateCard.priority
                        winnerMessage = message
                    }
                }
            }
        }

        return winnerMessage
    }

    /**
     * These three setters replace presenter.state with an updated copy on the UI thread; only the
     * named field changes.
     */
    override fun hideAllExperiencesRetryLoad() {
        activity?.runOnUiThread {
            presenter.state = presenter.state.copy(allExperiencesRetryLoadVisibility = View.GONE)
        }
    }

    override fun markAllExperiencesListLoaded() {
        activity?.runOnUiThread {
            presenter.state = presenter.state.copy(allExperiencesPopulated = true)
        }
    }

    override fun showAllExperiencesRetryLoad() {
        activity?.runOnUiThread {
            presenter.state = presenter.state.copy(allExperiencesRetryLoadVisibility = View.VISIBLE)
        }
    }

    /**
     * All three lists receive the presenter's current load timestamp.
     */
    override fun setLoadTimeStamp() {
        featuredCarouselAdapter.featuredListAdapter.loadTimeStamp = presenter.loadTimestamp
        categoryAdapter.categoriesAndFeaturedExperiencesAdapter.loadTimeStamp = presenter.loadTimestamp
        experienceAdapter.loadTimeStamp = presenter.loadTimestamp
    }

    /**
     * Cleared before quantities are updated after a purchase or a purchased-id change.
     */
    private fun resetLoadTimeStamp() {
        featuredCarouselAdapter.featuredListAdapter.loadTimeStamp = null
        categoryAdapter.categoriesAndFeaturedExperiencesAdapter.loadTimeStamp = null
        experienceAdapter.loadTimeStamp = null
    }

    /**
     * The filters page is restored before the sheet closes.
     */
    override fun closeFilters() {
        resetFilterFrags()

        filtersBottomSheetBehavior?.close()
    }

    /**
     * Swaps back from the location page to the filters page and shows the apply bar again, but
     * only while attached and the activity is running.
     */
    override fun backToFilters() {
        if (isAdded) {
            activity?.let {
                if (it.isRunning()) {
                    hideFragment(locationFragment, childFragmentManager)
                    showFragment(filtersFragment, childFragmentManager)
                    binding?.applyFiltersGroup?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The order matters. It shows the loader, asks for a new load timestamp, resets the filter
     * values and presenter state, empties the carousel and category lists, restarts the load flow
     * and rebuilds the paged list.
     */
    override fun onNewLocationChosen() {
        presenter.apply {
            showLoader()
            shouldSetLoadTimeStamp = true
            loadTimestamp = null
        }

        filtersFragment.getInitialValues()
        presenter.resetState()

        // Category list
        categoryAdapter.list = ArrayList()

        // Featured carousel state
        featuredCarouselAdapter.list = ArrayList()

        // All experiences paged list state
        presenter.startLoadFlow()
        loadAllExperiencesList()
    }

    override fun openLocationPicker() {
        // If the filters sheet is closed, clicking the filter button opens it, which also tracks
        // the event and makes the containers visible. The location page then replaces the filters
        // page, with the apply bar hidden.
        filtersBottomSheetBehavior?.let {
            if (!it.isOpen()) {
                binding?.header?.experiencesFilterButton?.performClick()
            }
        }

        binding?.applyFiltersGroup?.visibility = View.GONE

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
     * A null category still navigates, with an empty id; a category with a null id is sent the
     * same way.
     */
    override fun openAllExperiencesWithinCategoryActivity(category: ExperienceCategoryModel?) {
        Analytics.track("dates_view_all_clicked", AnalyticsTrackerSelector.FIREBASE)
        if (category != null) {
            datesInteractor.openAllWithinCategory(
                navController,
                category.id ?: "",
                shareChatMatchUserId,
                shareChatMatchId,
                shareChatName,
                shareChatPhotoUrl
            )
        } else {
            datesInteractor.openAllWithinCategory(
                navController,
                "",
                shareChatMatchUserId,
                shareChatMatchId,
                shareChatName,
                shareChatPhotoUrl
            )
        }
    }

    /**
     * Used by onStart for the category passed in the arguments; no share-chat values are
     * forwarded.
     */
    fun openAllExperiencesWithinCategoryActivity(categoryId: String) {
        datesInteractor.openAllWithinCategory(
            navController, categoryId, null, null, null, null
        )
    }

    /**
     * The three store methods record the last clicked date on the presenter; onStart reads these
     * values after a purchase to pick which lists to update.
     */
    override fun storeClickedFeaturedDateInfo(position: Int, dateId: String) {
        presenter.apply {
            featuredClickedDatePosition = position
            featuredClickedDateId = dateId
        }
    }

    override fun storeClickedCategoryDateInfo(dateId: String, type: ExperiencesIsFeatured) {
        presenter.apply {
            categoryClickedDateId = dateId
            categoryType = type
        }
    }

    override fun storeClickedAllExperienceDateInfo(position: Int, dateId: String) {
        presenter.apply {
            allExperiencesClickedDatePosition = position
            allExperiencesClickedDateId = dateId
        }
    }

    /**
     * The host's location permission check runs only when the host implements
     * DatesLoginInteractor; the login sheet then closes and the account screen opens.
     */
    override fun onLoginSuccess() {
        if (::loginInteractor.isInitialized) {
            loginInteractor.checkLocationPermission()
        }

        loginBottomSheetBehavior?.close()

        datesInteractor.openAccount(navController)
    }

    override fun closeSearchView() {
        searchBottomSheetBehavior?.close()
    }

    override fun openFullDetail(
        id: String,
        date: ExperienceModel?,
        chatMatchId: String?,
        chatName: String?,
        chatPhotoUrl: String?
    ) {
        // Every detail opening on this screen, from the lists or from the view model date id, goes
        // through this call.
        datesInteractor.openFullDetailFromDatesMain(
            navController,
            id,
            date,
            chatMatchId,
            chatName,
            chatPhotoUrl
        )
    }

    internal fun onError() {
        // Routes a failed link open to the presenter with a fixed message and no error code.
        presenter.onError(
            R.string.error_cant_open_url,
            errorCode = null,
            errorMessage = "can't open instagram link from dates"
        )
    }

    override fun applyFilters() {

    }

    /**
     * Builds the support dialog from the current user, or from an empty user when none has arrived
     * yet, along with the premium flag. Without a context it logs the error code and message and
     * returns null.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        context?.let {
            return getSupportDialog(
                SupportRequest(
                    context = it,
                    messageId = messageId,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    customFAQArticleIds = getListOfDatesFAQArticleIds(),
                    user = if (this::user.isInitialized) {
                        user
                    } else {
                        getEmptySimpleUser()
                    },
                    isPremium = premiumHandler.isPremium(),
                    fragManager = childFragmentManager,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        } ?: run {
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
            return null
        }
    }

    /**
     * Holds the inbox message ids from the latest getLeanPlumMessage call.
     */
    private var messageIds = listOf<String>()
}
