/*
 * Shows a paged, full-screen list of date experiences after filters are applied, with bottom
 * sheets for login, search and filters/location layered over it. onCreateView points the child
 * fragments and the adapter at this fragment as their callback target. The list then loads when
 * the presenter reports through updateState that categories have finished, or directly through
 * startLoadFlow on apply, retry or a new location. Each load disposes the previous
 * CompositeDisposable, makes a new one and submits a fresh PagedList whose pages come from
 * presenter.loadPage on an IO scheduler. Three activity-scoped view models carry clicked-date,
 * purchase and new-location flags between this screen and the other browse screens, and onStart
 * reads them, partly after a one-second delay that onStop cancels.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.prilaren.dates.datessdk.DatePreviewTypes
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.databinding.FragmentFilteredDatesBinding
import com.prilaren.dates.datessdk.experiences.browse.AllExperiencesQuantityInteractor
import com.prilaren.dates.datessdk.experiences.browse.ExperiencePagedAdapter
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryViewModel
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragment
import com.prilaren.dates.datessdk.experiences.browse.filters.FiltersInteractor
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragment
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainViewModel
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesFragment
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesInteractor
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.viewTracking.VisibilityTracker
import com.prilaren.dates.datessdk.interactors.DatesInteractor
import com.prilaren.dates.datessdk.ottoEvents.ShowHideTabBar
import com.prilaren.dates.datessdk.setupBrowseScreenForShareInChat
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.interactors.ChatInteractor
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragment
import com.prilaren.helper.mutualcommonandnetworking.login.LoginInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.NewLocationEvent
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.PurchasedDateEvent
import com.prilaren.helper.mutualcommonandnetworking.ui.MyLinearLayoutManager
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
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

/**
 * Serves as the presenter's view, as the callback target for the filters, location, search and
 * login child fragments, and as the adapter's quantity interactor, so those parties reach this
 * fragment through the overrides below.
 */
class FilteredDatesFragment:
    Fragment(),
    FilteredDatesPresenter.View,
    FiltersInteractor,
    AllExperiencesQuantityInteractor,
    LoginInteractor,
    SearchDatesInteractor
{

    // These are activity-scoped, so the same instances are shared with the other browse screens of
    // the activity; this fragment writes finish, purchase and new-location flags into the main and
    // category models and keeps its own clicked-date and purchase state in the filtered model.
    private val datesMainViewModel: DatesMainViewModel by activityViewModels()
    private val datesAllWithingCategoryViewModel: AllDatesWithinCategoryViewModel by activityViewModels()
    private val datesFilteredViewModel: FilteredDatesViewModel by activityViewModels()

    @Inject
    lateinit var datesInteractor: DatesInteractor

    @Inject lateinit var chatInteractor: ChatInteractor

    @Inject
    lateinit var presenter: FilteredDatesPresenter

    // Null outside the view's lifetime because onDestroyView clears it, which is why every view
    // access goes through ?.
    var binding: FragmentFilteredDatesBinding? = null

    private lateinit var navController: NavController

    // Firebase
    private lateinit var auth: FirebaseAuth

    // Holds the Rx subscriptions of the current PagedList's page loads; it is replaced on each new
    // load and disposed in onStop, which drops any page request still in flight.
    private var disposables: CompositeDisposable? = null

    // Runs the deferred part of onStart on the main thread; onStop removes all its pending
    // callbacks.
    private val delayedStartHandler = Handler(Looper.getMainLooper())


    // True once loadList has built a list; updateState only triggers a load while it is false, and
    // both startLoadFlow and onStop reset it.
    private var initialLoadHasHappened = false

    // Created with the fragment rather than with the view, so it outlives view recreation and is
    // attached to each new RecyclerView in onCreateView.
    private val adapter = ExperiencePagedAdapter()

    private lateinit var filtersFragment: ExperiencesFiltersFragment
    private lateinit var locationFragment: ExperiencesLocationFragment

    //Login Screen
    private lateinit var loginFragment: LoginFragment
    // Set only in onAttach when the host activity implements DatesLoginInteractor, so callers must
    // check isInitialized first.
    lateinit var loginInteractor: DatesLoginInteractor

    // Bottom Sheet
    private var loginBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var filtersBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var searchBottomSheetBehavior: BottomSheetBehavior<*>? = null

    // The four share-in-chat values are read from the arguments in onCreateView; they feed both
    // the header setup and the adapter, so they must be filled in before either.
    private var shareChatMatchUserId: String? = null
    private var shareChatMatchId: String? = null
    private var shareChatPhotoUrl: String? = null
    private var shareChatName: String? = null

    private lateinit var searchFragment: SearchDatesFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DatesLoginInteractor)
            loginInteractor = context
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection has to come first, since datesInteractor and presenter are used just below.
        AndroidSupportInjection.inject(this)
        binding = FragmentFilteredDatesBinding.inflate(inflater, container, false)
        navController = findNavController()
        auth = FirebaseAuth.getInstance()

        //OTTO
        OttoBus.instance.post(ShowHideTabBar(true))

        // Arguments are optional; without them the four share-chat fields stay null.
        arguments?.let {
            datesInteractor.getFilteredDatesArguments(it) { shareChatMatchUserId, shareChatMatchId, shareChatName, shareChatPhotoUrl ->
                this.shareChatMatchId = shareChatMatchId
                this.shareChatMatchUserId = shareChatMatchUserId
                this.shareChatName = shareChatName
                this.shareChatPhotoUrl = shareChatPhotoUrl
            }
        }

        // The key serves as both the request key and the bundle entry; any non-null string counts
        // as a purchase and is forwarded as a PurchasedDateEvent.
        setFragmentResultListener("result_date_purchased_full_detail") { _, bundle ->
            bundle.getString("result_date_purchased_full_detail")?.let {
                datesInteractor.sendDatesPurchaseEvent(PurchasedDateEvent())
            }
        }

        // After a date is shared in chat, both sibling view models are told to finish and this
        // screen pops itself off the back stack.
        setFragmentResultListener("result_date_shared_in_chat") { _, bundle ->
            bundle.getString("result_date_shared_in_chat")?.let {
                datesMainViewModel.setFinish(true)
                datesAllWithingCategoryViewModel.setFinish(true)
                navController.popBackStack()
            }
        }

        //share dates header
        binding?.header?.shareChatGroup?.let { shareChatGroup ->
            binding?.header?.findPerfectDate?.let { findPerfectDate ->
                binding?.header?.profileImageForShareDates?.let { profileImageForShareDates ->
                    binding?.header?.header?.let { headerLayout ->
                        binding?.header?.bottomMargin?.let { bottomMargin ->
                            binding?.header?.shareDateBottomMargin?.let { shareDateBottomMargin ->
                                activity?.let {
                                    // Runs only when all six header views exist and the fragment
                                    // has an activity; if any one is missing, the share-in-chat
                                    // header setup is skipped without notice.
                                    setupBrowseScreenForShareInChat(
                                        it,
                                        resources,
                                        shareChatMatchId,
                                        shareChatPhotoUrl,
                                        shareChatName,
                                        shareChatGroup,
                                        findPerfectDate,
                                        profileImageForShareDates,
                                        arrayListOf(headerLayout, bottomMargin, shareDateBottomMargin),
                                        bottomMargin
                                    )
                                }
                            }
                        }
                    }
                }

            }
        }


        //Login
        loginFragment = childFragmentManager.findFragmentById(R.id.login_fragment) as LoginFragment
        // The login child reports back through onLoginSuccess below.
        loginFragment.interactor = this

        activity?.let {
            // The hide callback makes the login container invisible again after the sheet closes,
            // mirroring the account button, which makes it visible before opening.
            binding?.loginScroll?.let { bottomSheet ->
                loginBottomSheetBehavior = setupBottomSheetBehavior(
                    0.29,
                    bottomSheet,
                    it,
                    onHideCompletion = {
                        binding?.loginContainer?.visibility = View.INVISIBLE
                    }
                ) {}
            }
        }

        searchFragment = childFragmentManager.findFragmentById(R.id.search_fragment) as SearchDatesFragment
        // Gives the search child this fragment as its SearchDatesInteractor, whose closeSearchView
        // closes the search sheet.
        searchFragment.interactor = this

        activity?.let {
            binding?.searchScroll?.let { bottomSheet ->
                searchBottomSheetBehavior = setupBottomSheetBehavior(
                    0.86,
                    bottomSheet,
                    it,
                    onHideCompletion = {
                        binding?.searchContainer?.visibility = View.INVISIBLE
                    }
                ) {}
            }
        }

        // Dragging is turned off on the search sheet, so it is closed through closeSearchView
        // rather than by a swipe.
        searchBottomSheetBehavior?.setDraggable(false)

        filtersFragment = childFragmentManager.findFragmentById(R.id.filters_fragment) as ExperiencesFiltersFragment
        // Both filter children are pointed at this fragment, which implements FiltersInteractor
        // below.
        filtersFragment.containingActivity = this

        locationFragment = childFragmentManager.findFragmentById(R.id.location_fragment) as ExperiencesLocationFragment
        locationFragment.containingActivity = this

        // Starts with the filters page in front and the location picker hidden; the swap happens
        // only while the fragment is added and its activity is running, the same guard used by the
        // later swaps.
        if (isAdded) {
            activity?.let {
                if (it.isRunning()) {
                    hideFragment(locationFragment, childFragmentManager)
                    showFragment(filtersFragment, childFragmentManager)
                }
            }
        }

        activity?.let {
            // Hiding the filters sheet also resets the child pages, so the next open starts on
            // filters even if the sheet was closed on the location picker.
            binding?.filtersScroll?.let { bottomSheet ->
                filtersBottomSheetBehavior = setupBottomSheetBehavior(
                    0.67,
                    bottomSheet,
                    it,
                    onHideCompletion = {
                        resetFilterFrags()
                        binding?.filtersContainer?.visibility = View.INVISIBLE
                    }
                ) {}
            }
        }


        // Full-screen previews; click and view tracking go straight to the presenter through
        // method references.
        adapter.type = DatePreviewTypes.FULL_SCREEN
        adapter.trackDateClickCompletion = presenter::trackDateClick
        adapter.trackDateViewCompletion = presenter::saveNormalDateView
        adapter.visibilityTracker = VisibilityTracker(this)
        // Lets the adapter report a clicked date's position and id through
        // storeClickedAllExperienceDateInfo, which the delayed purchase check in onStart later
        // reads.
        adapter.allExperiencesQuantityInteractor = this
        // These copies are taken once, after the arguments were read above; a later change to the
        // fields would not reach the adapter.
        adapter.shareChatMatchId = shareChatMatchId
        adapter.shareChatName = shareChatName
        adapter.shareChatPhotoUrl = shareChatPhotoUrl

        adapter.openFullDetailCompletion = this::openFullDetail

        context?.let {
            binding?.list?.layoutManager = MyLinearLayoutManager(it)
        }

        //Analytics
        Analytics.track("mutual_dates_filters_applied", AnalyticsTrackerSelector.FIREBASE)

        setupClickListeners()

        binding?.list?.adapter = adapter

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Empties whatever is already in the bundle before the base class writes its own state
        // into it.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        activity?.let {
            Analytics.setCurrentScreen(it, "Filtered Dates", null)
        }

        presenter.onStart()

        //OTTO
        OttoBus.instance.register(this)

        // The clicked position and id are consumed once: they are copied into the presenter and
        // then cleared in the view model, so a later start does not reuse them.
        datesFilteredViewModel.getAllExperiencesClickedDatePosition().value?.let {
            presenter.allExperiencesClickedDatePosition = it
            datesFilteredViewModel.setAllExperiencesClickedDatePosition(null)
        }

        datesFilteredViewModel.getAllExperiencesClickedDateId().value?.let {
            presenter.allExperiencesClickedDateId = it
            datesFilteredViewModel.setAllExperiencesClickedDateId(null)
        }

        // Deferred by 1000 ms and cancelled if onStop comes first; it first handles a pending
        // purchase, then a pending new location.
        delayedStartHandler.postDelayed({
            datesFilteredViewModel.datePurchased.value?.let {
                if (it == true) {
                    // Clears the adapter's load timestamp; setLoadTimeStamp sets it again from the
                    // presenter.
                    resetLoadTimeStamp()

                    var purchasedDateId = ""

                    // A position of -1 means no clicked date is stored, and the id is read only
                    // when a position was stored.
                    if (presenter.allExperiencesClickedDatePosition != -1) {
                        adapter.updateQuantityAfterPurchase(presenter.allExperiencesClickedDatePosition, true)
                        presenter.allExperiencesClickedDatePosition = -1
                        if (presenter.allExperiencesClickedDateId != null)
                            purchasedDateId = presenter.allExperiencesClickedDateId!!
                    }

                    // Example: with clicked position 3 and id "abc", row 3's quantity is updated,
                    // the position goes back to -1, and "abc" is pushed to the main and category
                    // view models unless the presenter is already set to update the result set.
                    // With position -1, nothing is pushed.
                    if (!presenter.updateDatesResultSet && purchasedDateId.isNotEmpty()) {
                        datesMainViewModel.setPurchasedDateId(purchasedDateId)
                        datesAllWithingCategoryViewModel.setPurchasedDateId(purchasedDateId)
                    }
                    // Reset so the same purchase is not handled again on the next start.
                    datesFilteredViewModel.setDatePurchased(false)
                }
            }

            // A new location chosen elsewhere reloads this list; reloadLocation clears the flag.
            datesFilteredViewModel.isNewLocation.value?.let {
                if (it) {
                    reloadLocation()
                }
            }

        }, 1000)
    }

    override fun onStop() {
        super.onStop()
        // Reset so that the first updateState with categories finished after the next start
        // rebuilds the list.
        initialLoadHasHappened = false
        // Disposing stops pending page loads, so their Paging callbacks are never answered.
        disposables?.let {
            if (!it.isDisposed)
                it.dispose()

        }
        presenter.onStop()
        delayedStartHandler.removeCallbacksAndMessages(null)
        //OTTO
        OttoBus.instance.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views and their bottom sheet behaviors are dropped with the view; the next onCreateView
        // rebuilds the behaviors.
        binding = null
        filtersBottomSheetBehavior = null
        loginBottomSheetBehavior = null
        searchBottomSheetBehavior = null
    }

    private fun setupClickListeners() {
        // Starts the search child's load before opening its sheet.
        binding?.header?.searchButton?.setOnClickListener {
            binding?.searchContainer?.visibility = View.VISIBLE
            binding?.searchScroll?.let {
                searchFragment.startLoadFlow()
                searchBottomSheetBehavior?.open(it)
            }
        }


        binding?.header?.back?.setOnClickListener {
            finish()
        }

        // Retry does a full new load, the same as applying filters.
        binding?.retryLoad?.setOnClickListener {
            startLoadFlow()
        }

        binding?.header?.experiencesFilterButton?.setOnClickListener {
            Analytics.track("dates_filters_screen_opened")

            // The apply-filters bar is shown together with the sheet; closeFilters,
            // resetFilterFrags and openLocationPicker hide it again.
            binding?.applyFiltersGroup?.visibility = View.VISIBLE
            binding?.filtersContainer?.visibility = View.VISIBLE
            binding?.filtersScroll?.let {
                filtersBottomSheetBehavior?.open(it)
            }
        }

        binding?.loginContainer?.setOnClickListener {
            loginBottomSheetBehavior?.close()
        }

        binding?.header?.accountButton?.setOnClickListener {
            // Only an anonymous signed-in user gets the login sheet; a full user and a null user
            // both go to the account screen.
            if (auth.currentUser != null && auth.currentUser!!.isAnonymous) {
                binding?.loginScroll?.let {
                    binding?.loginContainer?.visibility = View.VISIBLE
                    loginBottomSheetBehavior?.open(it)
                }
            } else
                datesInteractor.openAccount(navController)
        }


        // Closes the sheet first, then starts a new load through applyFilters.
        binding?.applyFilters?.setOnClickListener {
            closeFilters()
            applyFilters()
        }

        binding?.loader?.setOnClickListener {
            presenter.hideLoader()
        }

    }

    // Shows the dialog only when a context exists and the activity is neither finishing nor out of
    // its running state; otherwise the dialog is dropped with no retry.
    private fun showAlertDialog(alertDialog: AlertDialog) {
        context?.let { ctx ->
            val builder = getAlertDialogBuilder(ctx, alertDialog)
            activity?.let {
                if (!it.isFinishing) {
                    if (it.isRunning()) {
                        builder.showAlertDialogWithDefaultInsets()
                    }
                }
            }
        }
    }

    // make sure to call this for a real, actual new load
    private fun startLoadFlow() {
        // Requests categories again, clears the loaded flag and shows the loader, then rebuilds
        // the list at once. loadList sets the flag back to true, so a later categories result in
        // updateState does not load a second time.
        presenter.getCategories()
        initialLoadHasHappened = false
        presenter.showLoader()
        setupDisposablesAndLoadList()
    }

    // Runs the full new-location flow, then clears the filtered view model's flag so the delayed
    // check in onStart does not repeat it.
    private fun reloadLocation() {
        reloadDates()
        datesFilteredViewModel.setIsNewLocation(false)
    }

    @Subscribe
    fun onNewLocation(event: NewLocationEvent) {
        // OttoBus delivers this only while the fragment is registered, between onStart and onStop.
        reloadLocation()
    }

    private fun reloadDates(){
        onNewLocationChosen()
    }

    // puts the filters page back in front of the location picker
    private fun resetFilterFrags() {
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

    // Disposes any earlier composite so its page loads stop feeding an old PagedList, then makes a
    // fresh one; loadList relies on it being non-null.
    private fun setupDisposablesAndLoadList() {
        disposables?.let {
            if (!it.isDisposed)
                it.dispose()
        }
        disposables = CompositeDisposable()

        loadList()

    }


    // Builds a new PageKeyedDataSource and PagedList on each call; submitting it replaces the
    // adapter's list, so paging starts again from the first page.
    private fun loadList() {
        initialLoadHasHappened = true
        val dataSource = object : PageKeyedDataSource<String, ExperienceModel>() {
            override fun loadInitial(
                params: LoadInitialParams<String>,
                callback: LoadInitialCallback<String, ExperienceModel>
            ) {
                // First page: the key is null and the flag is true; the result gives the items and
                // the next page's key, and no previous key is passed.
                disposables!!.add(presenter.loadPage(null, true)
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe { page ->
                        callback.onResult(page.data, null, page.after)
                    }
                )
            }

            override fun loadAfter(
                params: LoadParams<String>,
                callback: LoadCallback<String, ExperienceModel>
            ) {
                // Later pages use the key returned by the previous page; a null after key from the
                // presenter ends paging.
                disposables!!.add(presenter.loadPage(params.key, false)
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe { page ->
                        callback.onResult(page.data, page.after)
                    }
                )
            }

            override fun loadBefore(
                params: LoadParams<String>,
                callback: LoadCallback<String, ExperienceModel>
            ) {
                disposables!!.add(presenter.loadPage(params.key, false)
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe { page ->
                        callback.onResult(page.data, page.after)
                    }
                )
            }
        }

        // Ten items per page; the other PagedList.Config values keep their defaults.
        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .build()

        // Fetches run on a GlobalScope coroutine with the default dispatcher and notifications on
        // the main dispatcher, while the Rx chains above move each request to IO and its result
        // back to UI.
        val toShow = PagedList.Builder(dataSource, config)
            .setFetchExecutor { r -> GlobalScope.launch { r.run() } }
            .setNotifyExecutor { r -> GlobalScope.launch(Dispatchers.Main) { r.run() } }
            .build()

        adapter.submitList(toShow as PagedList<ExperienceModel>?)
    }

    // Each state hides the loader and sets list and retry visibility, and shows its dialog if that
    // is an AlertDialog. Example: categoriesAPICallFinished true after onStop reset the flag
    // starts a new list load; the same state after loadList already ran changes nothing more.
    override fun updateState(state: FilteredDatesPresenter.State) {
        activity?.runOnUiThread {
            binding?.loader?.visibility = View.GONE
            binding?.list?.visibility = state.listVisibility
            binding?.retryLoad?.visibility = state.retryLoadVisibility

            state.dialog?.let {
                if (it is AlertDialog) showAlertDialog(it)
            }

            if (state.categoriesAPICallFinished && !initialLoadHasHappened) {
                setupDisposablesAndLoadList()
            }
        }
    }

    // Posted to the UI thread so the view model is written from the main thread; skipped when the
    // fragment has no activity.
    override fun setAllExperiencesClickedDatePositionToViewModel(clickedDatePosition: Int) {
        activity?.runOnUiThread {
            datesFilteredViewModel.setAllExperiencesClickedDatePosition(clickedDatePosition)
        }
    }

    override fun setAllExperiencesClickedDateIdToViewModel(clickedDateId: String?) {
        activity?.runOnUiThread {
            datesFilteredViewModel.setAllExperiencesClickedDateId(clickedDateId)
        }
    }

    // Leaves the screen by popping the nav back stack; the header back button uses it too.
    override fun finish() {
        navController.popBackStack()
    }

    // Copies the presenter's current timestamp into the adapter; resetLoadTimeStamp below clears
    // it.
    override fun setLoadTimeStamp() {
        adapter.loadTimeStamp = presenter.loadTimestamp
    }

    private fun resetLoadTimeStamp() {
        adapter.loadTimeStamp = null
    }

    // FiltersInteractor implement

    override fun closeFilters() {
        // Hides the apply bar before the sheet closes; the sheet's hide callback then resets the
        // child pages.
        binding?.applyFiltersGroup?.visibility = View.GONE
        filtersBottomSheetBehavior?.close()
    }


    // Swaps from the location picker back to filters and shows the apply bar, under the same
    // added-and-running guard.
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

    override fun applyFilters() {
        startLoadFlow()
    }

    // FiltersInteractor location implement
    override fun onNewLocationChosen() {
        // Sets new-location flags on the sibling view models and makes the presenter update the
        // result set and take a new timestamp, clearing the old one, before the load starts; the
        // filters child then refreshes its values.
        datesMainViewModel.setIsNewLocation(true)
        datesAllWithingCategoryViewModel.setIsNewLocation(true)
        presenter.updateDatesResultSet = true
        presenter.shouldSetLoadTimeStamp = true
        presenter.loadTimestamp = null
        startLoadFlow()
        filtersFragment.getInitialValues()
    }

    override fun openLocationPicker() {
        filtersBottomSheetBehavior?.let {
            // If the filters sheet is closed, the filter button's click handler opens it first;
            // the apply bar is hidden after that click because the handler makes it visible.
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
    // AllExperiencesQuantityInteractor implement

    override fun storeClickedAllExperienceDateInfo(position: Int, dateId: String) {
        // Stored on the presenter, where the delayed purchase check in onStart reads them to
        // update the purchased row.
        presenter.allExperiencesClickedDatePosition = position
        presenter.allExperiencesClickedDateId = dateId
    }

    // Login Interactor implement
    override fun onLoginSuccess() {
        // The location check runs only when the host activity supplied a DatesLoginInteractor in
        // onAttach; the sheet closes and the account screen opens either way.
        if (::loginInteractor.isInitialized) loginInteractor.checkLocationPermission()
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
        // Hands navigation to the full detail screen to datesInteractor along with this fragment's
        // nav controller.
        datesInteractor.openFullDetailFromDatesFiltered(
            navController,
            id,
            date,
            chatMatchId,
            chatName,
            chatPhotoUrl
        )
    }


}
