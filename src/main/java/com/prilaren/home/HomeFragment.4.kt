package com.prilaren.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.newMain.MainInteractor
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Timer

class HomeFragment : Fragment(),
        SwipeFragment.InteractionListener,
        AboutUserFragment.InteractionListener, AdView, HomePresenter.View,
        FilterSuggestionListAdapter.Activity, SeeWhoLikesMeMoreOptionsInteractor, DoubleTakeFragInteractor,
        CommentModalInteractor, RemindersInteractor, CoachMarkPermissionInteractor {

    lateinit var navController: NavController
    lateinit var mainInteractor: MainInteractor

    private val remoteConfigMissedLikeEnabled: Boolean = false

    private var isTransactionSafe: Boolean = false
    private var isHideTransactionPending: Boolean = false
    private var isShowTransactionPending: Boolean = false

    private var swipeFragment: SwipeFragment? = null
    private var shouldFetchPotentialMatches: Boolean = false
    private var isShowingMoreInfo: Boolean = false

    private var swipeTimer: Timer? = null

    private var usedIds: HashSet<String>? = null
    private var swipedIds: HashSet<String>? = null

    private var queuedMatches: ArrayList<PotentialMatch> = ArrayList()

    var binding: FragmentHomeBinding? = null
    private var aboutUserScroll: ViewGroup? = null
    private var doubleTakeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var oopAdapter: FilterSuggestionListAdapter? = null
    private var disposables: CompositeDisposable? = null

    private var normalOutOfProfilesShouldShowOnAttach: Boolean = false
    private var normalOutOfProfilesShouldHideOnAttach: Boolean = false

    private var noteProfile: NoteProfile? = null
    private var noteOpenedFromArchive: Boolean = false
    private var noteOpenedFromChat: Boolean = false

    private var missedLikeBaselineEnabled: Boolean = false
    private var missedLikeVariantEnabled: Boolean = false
    private var missedLikeEnabled: Boolean = false


    /**
     * The switch and the view model are updated on the UI thread with the same value.
     */
    internal fun setDistanceSwitch(onChangeDistance: (isChecked: Boolean) -> Unit) {
        activity?.runOnUiThread {
            // distanceOff true unchecks the switch; false or null checks it.
            if (outOfProfilesViewModel.filters.distanceOff == true) {
                onChangeDistance(false)
                outOfProfilesViewModel.addDistanceIsChecked(false)
            } else {
                onChangeDistance(true)
                outOfProfilesViewModel.addDistanceIsChecked(true)
            }
        }

    }

    /**
     * The event is built with both flags false and sent on the UI thread.
     */
    internal fun postUserPrefChangedEvent() {
        activity?.runOnUiThread {
            sendUserPrefChangeEvent(UserPrefsChangedEvent(false, false))
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()

        binding = null

        aboutUserScroll = null

        doubleTakeBottomSheetBehavior = null

        oopAdapter = null

        // Cancelling stops the timer's pending tasks so none run after the view is gone.
        swipeTimer?.cancel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            mainInteractor = context
            mainInteractor.setActionSheetPeekHeight(0.45)
        }

        // Requests made while detached are applied here. Each flag is reset before acting so it
        // fires once.
        if (normalOutOfProfilesShouldShowOnAttach) {
            normalOutOfProfilesShouldShowOnAttach = false
            openNormalOutOfProfiles()
            Timber.i("Tessa1234 onAttach out of profile showing")
        }

        if (normalOutOfProfilesShouldHideOnAttach) {
            normalOutOfProfilesShouldHideOnAttach = false

            // Hiding is skipped unless the fragment is added and its activity is running.
            if (isAdded && activity?.isRunning() == true) {
                activity?.runOnUiThread { hideNormalOutOfProfiles() }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Any entries already in the bundle are dropped before the superclass writes to it, so
        // nothing saved earlier in this call survives.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    internal fun openEditProfile() {
        navController.navigateSafe(HomeFragmentDirections.actionGlobalNavigationEditProfileHome())
    }

    override fun onStart() {
        super.onStart()
        activity?.setDarkStatusBar()
        activity?.setNavBarDark()
        presenter.getPhotosAndPrompts()
        OttoBus.getInstance().register(this)
        // The header is hidden again on every start.
        binding?.seeWhoLikesMeHeader?.root?.visibility = View.GONE
        activity?.let { Analytics.setCurrentScreen(it, "Home", null) }

        (homeViewModel.potentialMatchesUsedIds.value)?.let {
            usedIds = it
        }
        (homeViewModel.potentialMatchSwipedIds.value)?.let {
            swipedIds = it
        }

        // Potential matches are only observed when no out-of-profiles suggestions are cached.
        if (homeViewModel.oopSuggestions.value == null) {
            homeViewModel.potentialMatches.observe(viewLifecycleOwner) { potentialMatches ->

                potentialMatches?.let {
                    if (it.isNotEmpty()) {
                        Timber.i("infinityLoader: potential matches found on the view model")
                        shouldFetchPotentialMatches = false
                        // Duplicates are removed by equality, keeping the first occurrence of each
                        // in the original order; the deduplicated list replaces the one on the
                        // view model.
                        val list = it.toSet().toList()
                        homeViewModel.setPotentialMatches(list)

                        if (isAdded && activity?.isRunning() == true) {
                            activity?.runOnUiThread {
                                binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility = View.GONE
                            }
                        }

                        val nextPotentials = ArrayList<ProfileSwipeItem>()
                        for (nextPotential in list) {
                            nextPotentials.add(presenter.getProfileSwipeItem(nextPotential, null))
                        }

                        swipeFragment?.let { frag ->
                            frag.clearSwipeItems()
                            frag.addSwipeItems(nextPotentials)
                        }

                        setQueuedMatches(list.toArrayList())

                        // The isNotEmpty check makes list non-empty, but indexing here also needs
                        // setQueuedMatches to leave at least one entry.
                        val match = queuedMatches[0]

                        // The first profile's detail fetch runs on a new background thread, not
                        // the main thread.
                        Thread { startNextProfileDetailFetch(match) }.start()

                        swipeFragment?.hideStaticBlurImage()
                    } else {
                        Timber.i("infinityLoader: else: no potential matches found on the view modal")
                        shouldFetchPotentialMatches = true
                    }
                } ?: run {
                    // Also reached when there is no swipe fragment to hide the blur image on
                    Timber.i("infinityLoader: run: no potential matches found on the view modal")
                    shouldFetchPotentialMatches = true
                }
            }
        }

        homeViewModel.userPreChangedEvent.observe(viewLifecycleOwner) { event ->
            event?.let {
                sendUserPrefChangeEvent(it)
                // Cleared once handled so the event is not replayed to the next observer.
                homeViewModel.setUserPrefChangedEvent(null)
            }
        }

        homeViewModel.resetMatchesEvent.observe(viewLifecycleOwner) { event ->
            event?.let {
                shouldFetchPotentialMatches = true
                onResetMatchesEvent(it)
                homeViewModel.setResetMatchesEvent(null)
            }
        }

        homeViewModel.wardhopEvent.observe(viewLifecycleOwner) { wardhopEvent ->
            wardhopEvent?.let {
                hideNormalOutOfProfiles()
                shouldFetchPotentialMatches = true
                homeViewModel.setWardhopEvent(null)
            }
        }


        homeViewModel.noteData.observe(viewLifecycleOwner) {
            it?.let {
                noteOpenedFromArchive = it.second
                // A note counts as opened from chat exactly when it was not opened from the
                // archive.
                noteOpenedFromChat = !noteOpenedFromArchive
                // Runs on the main thread after 500 ms. The note card is put at index 0 so it is
                // the first card, after any previous note card is removed.
                Handler(Looper.getMainLooper()).postDelayed({
                    removeNoteProfile()
                    noteProfile = it.first
                    val potentialMatch = PotentialMatch(noteProfile, null)
                    val noteSwipeItem = presenter.getProfileSwipeItem(potentialMatch, null)

                    noteSwipeItem.setIsRemovable(true)
                    swipeFragment?.addAt(noteSwipeItem, 0)

                    startNextProfileDetailFetch(potentialMatch)
                    hideNormalOutOfProfiles()

                    // A LiveData sends its current value to each new observer, so the value is
                    // cleared once handled to keep a later onStart from adding the same note
                    // again.
                    homeViewModel.setNoteProfileData(null)

                }, 500)

            }
        }


        checkLocationPermission()

        presenter.onStart()

        swipeFragment?.setUserIdInSwipingView()

        setAdOnlyMode()

        // A disposed CompositeDisposable disposes anything added to it afterwards. Because onStop
        // disposes it, each start needs a new one.
        disposables = CompositeDisposable()

        subscribeToUser()
        subscribeToPremiumData()

        missedLikeBaselineEnabled = pref.getBoolean("enable_missed_like_baseline", false)
        missedLikeVariantEnabled = pref.getBoolean("enable_missed_like_variant", false)

        // The baseline group never gets missed likes
        missedLikeEnabled = !missedLikeBaselineEnabled && (remoteConfigMissedLikeEnabled || missedLikeVariantEnabled)

    }

    override fun onStop() {
        super.onStop()
        prepScreenForAdMobAdExit()

        OttoBus.getInstance().unregister(this)

        // mainInteractor is assigned only when the host context implements MainInteractor, so it
        // may still be uninitialised here.
        if (::mainInteractor.isInitialized) {
            mainInteractor.closeActionSheet()
        }

        presenter.onStop()
        disposables?.dispose()

        if (homeViewModel.resetDoubleTake.value == true) {
            resetDoubleTake(true)
            homeViewModel.setResetDoubleTake(null)
        }
        if (isShowingMoreInfo) {
            handleMoreInfoVisibility()
        }
    }

    override fun onResume() {
        super.onResume()
        isTransactionSafe = true
        showMoreInfoCoachmark()
        // A pending show takes priority. If both flags are set, only showSwipeFragment runs.
        if (isShowTransactionPending) {
            showSwipeFragment()
        } else if (isHideTransactionPending) {
            hideSwipeFragment()
        }

        Timber.d("onResume:rowan123 lastmatch null: %s", !hasLastMatch())

        // A one-shot flag: it is cleared first, then the matches or suggestions are reloaded.
        if (pref.getBoolean("reload_potentials", false)) {
            val editor = pref.edit()
            editor.putBoolean("reload_potentials", false)
            editor.apply()
            // When the out-of-profiles screen is showing, it is hidden and matches are fetched
            // again. Otherwise only the suggestions are reloaded.
            if (binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility == View.VISIBLE) {
                hideNormalOutOfProfiles()
                shouldFetchPotentialMatches = true
                clearAndGetMatches()
            } else {
                loadOOPSuggestions()
            }
        } else {
            // The adapter is refilled only while the out-of-profiles screen shows with an empty
            // list. Cached suggestions are used before asking the presenter.
            if (binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility == View.VISIBLE
                && oopAdapter?.getList()?.isEmpty() == true) {
                val suggestions = homeViewModel.oopSuggestions.value
                if (suggestions != null) {
                    handleOopSuggestionList(suggestions.toArrayList())
                } else {
                    presenter.getFilterSuggestionsList()
                }
            }
            loadOOPSuggestions()
        }

        presenter.getDateOptions()
        setUpPusher()
    }

    /**
     * The out-of-profiles screen is hidden and a refetch is marked before the change is handled.
     */
    private fun sendUserPrefChangeEvent(event: UserPrefsChangedEvent) {
        hideNormalOutOfProfiles()
        shouldFetchPotentialMatches = true
        onUserPrefsChanged(event)
    }

    private fun loadOOPSuggestions() {
        // With no cached suggestions, nothing is shown.
        val suggestions = homeViewModel.oopSuggestions.value
        suggestions?.let {
            showNormalOutOfProfiles()
            Timber.i("Tessa1234 loadOOPSuggestions out of profile showing")
            handleOopSuggestionList(it.toArrayList())
        }
    }
}
