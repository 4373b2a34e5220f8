package com.prilaren.home

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.PhotoMedia
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.SuggestionType
import com.prilaren.dataobjects.User
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.getLocationString
import com.prilaren.helper.mutualcommonandnetworking.utils.getPeekHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.toJsonObjectLocation
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.Type
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Home screen that hosts the swipe deck, the about-user panel and the swipe tutorial dialogs, and
 * answers callbacks from the listed interactors.
 */
class HomeFragment : Fragment(), SwipeFragment.InteractionListener,
    AboutUserFragment.InteractionListener, AdView, HomePresenter.View,
    FilterSuggestionListAdapter.Activity, SeeWhoLikesMeMoreOptionsInteractor,
    DoubleTakeFragInteractor, CommentModalInteractor, RemindersInteractor,
    CoachMarkPermissionInteractor {

    /**
     * Preference keys that record whether each tutorial dialog is still pending.
     */
    private val TUTORIAL_FIRSTUP_KEY: String
    private val TUTORIAL_FIRSTDOWN_KEY: String
    private val TUTORIAL_WANTTOKNOWMORE_KEY: String

    lateinit var navController: NavController

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    @Named("user__id")
    lateinit var signedInUserId: String

    private var binding: FragmentHomeBinding? = null

    // Swipe-related fields
    private var swipeFragment: SwipeFragment? = null

    private var usedIds: HashSet<String>? = HashSet()
    private var queuedMatches: ArrayList<PotentialMatch> = ArrayList()

    private var premiumModel: PremiumBalanceModel? = null
    private var user: User? = null

    private var aboutUserFragment: AboutUserFragment? = null

    private var noteProfile: NoteProfile? = null

    private var sharedProfile: PotentialMatch? = null

    /**
     * True means the matching tutorial dialog has not been shown yet. Each one is switched off and
     * persisted under its key when shown.
     */
    private var tutorialFirstUp = false
    private var tutorialFirstDown = false
    private var tutorialKnowMore = false
    private var tutorialSwipeCount = 0

    private var doubleTakeBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var isShowingMoreInfo = false

    private var countSwipes = 0

    /**
     * Resets the swipe state after a preference change: used ids, queued matches, note and shared
     * profiles, and the last swiped user id. It also tracks which suggestion led to the change.
     */
    override fun onUserPrefChangeSuccess(event: UserPrefsChangedEvent) {
        activity?.runOnUiThread {
            val suggestionType = event.suggestionType
            binding?.topBar?.visibility = View.VISIBLE
            usedIds?.clear()
            // The view model's used ids are reset only while the fragment is added and its
            // activity is running. Otherwise the local set is cleared but the view model keeps its
            // ids.
            if (isAdded && activity?.isRunning() == true) {
                // This already runs on the UI thread, so the inner runOnUiThread executes
                // immediately.
                activity?.runOnUiThread {
                    homeViewModel.setPotentialMatchesUsedIds(null)
                }
            }
            clearAndGetMatches()

            noteProfile = null
            sharedProfile = null
            // The zero-location screen opens after the refetch has been requested, not instead of
            // it.
            if (event.latLngIsZero) {
                openZeroLatLngActivity()
            }
            suggestionType?.let {
                // Map suggestion type to analytics event
                when (it) {
                    SuggestionType.DISTANCE -> Analytics.track("oop_distance")
                    SuggestionType.SEARCH_BY_COUNTRY -> Analytics.track("oop_search_by_country")
                    SuggestionType.SEARCH_BY_WORLD -> Analytics.track("oop_search_by_world")
                    SuggestionType.AGE -> Analytics.track("oop_age")
                    else -> {}
                }
            }
            presenter.setLastSwipeMatchUserId(null)
        }
    }

    /**
     * Runs the user fetch on an IO thread, so presenter.onUserPrefChange is called off the main
     * thread. When getUserV2 is not a Response.Success, nothing is sent to the presenter.
     */
    private fun onUserPrefsChanged(event: UserPrefsChangedEvent) {
        if (event.latLngIsZero) {
            Timber.i("onUserPrefsChanged called with the intent of opening zero lat lng activity")
        }
        // Fetch the user data on IO
        Observable.fromCallable {
            val user = userRepo.getUserV2(signedInUserId)
            if (user is Response.Success) {
                this.user = user.data
                // Update location information from the cache
                this.user?.let { usr ->
                    var lastCachedLocation: LocationModal? = null
                    // The cached GPS location is applied only when there is no premium model or
                    // wardHop is not true. With wardHop on, the user's stored location is kept.
                    if (this.premiumModel == null || this.premiumModel?.wardHop != true) {
                        lastCachedLocation = userRepo.currentGPSLocationFromCache
                    }

                    if (lastCachedLocation != null) {
                        val locationString =
                            getLocationString(lastCachedLocation)
                        if (locationString.isNotEmpty()) {
                            usr.location = locationString
                        }
                        val lastLocationLat = lastCachedLocation.lat
                        val lastLocationLng = lastCachedLocation.lng
                        // Coordinates are replaced unless both are zero. For example, (0.0, 0.0)
                        // keeps the stored values, but (0.0, 12.5) is applied.
                        if (lastLocationLat != 0.0f || lastLocationLng != 0.0f) {
                            usr.lat = lastLocationLat
                            usr.lng = lastLocationLng
                        }
                        val locality = lastCachedLocation.locality ?: ""
                        val adminArea = lastCachedLocation.adminArea ?: ""
                        val country = lastCachedLocation.countryFullName ?: ""
                        val countryCode = lastCachedLocation.countryCode ?: ""
                        // Empty cached fields never overwrite the user's existing locality, area
                        // or country values.
                        if (locality.isNotEmpty()) usr.locality = locality
                        if (adminArea.isNotEmpty()) usr.adminArea = adminArea
                        if (country.isNotEmpty()) usr.country = country
                        if (countryCode.isNotEmpty()) usr.countryCode = countryCode
                    }
                    // Prepare the user data with updated JSON object
                    val json = toJsonObjectLocation(usr)
                    presenter.onUserPrefChange(json, event)
                }
            }
            // Return a non-null object that we ignore.
            Any()
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun setPeekHeight(){
        activity?.let {
            val peekHeight = it.getPeekHeight(0.77)
            doubleTakeBottomSheetBehavior?.peekHeight = peekHeight
        }
    }

    override fun getStringId(stringId: String): Int {
        // Returns 0 when the fragment has no context.
        return context?.getStringId(stringId) ?: 0
    }

    override fun onItemLongClicked(url: String, swipeItem: SwipeItem) {
        if (swipeItem is ProfileSwipeItem) {
            swipeFragment?.setScrollable(false)
            val potentialMatch = swipeItem.potentialMatch
            var media: PhotoMedia? = null
            // The url may match any of the four photo sizes. If nothing matches, no media is built
            // and no action sheet opens.
            val photoIndex =
                potentialMatch?.photos?.find { photo -> photo.url == url || photo.urlSd == url || photo.urlHd == url || photo.urlThumbnail == url }
            if (photoIndex != null) {
                // A photo without an id is passed with an empty id.
                media = PhotoMedia(url, photoIndex.id ?: "")
            }

            if (media != null) {
                Timber.e("potentialMatchID ${potentialMatch?.id}")
                // Open the action sheet
                openActionSheet(
                    media, if (potentialMatch?.gender == "male") Gender.MALE else Gender.FEMALE,
                    potentialMatch!!
                )
            }
        }
    }

    override fun onItemClicked(swipeItem: SwipeItem) {
        if (swipeItem.type == Type.PROFILE) {
            // Handle click only if not auto-swiping
            if (swipeFragment?.isAutoSwiping() == false) {
                handleMoreInfoVisibility()
            }
        }
    }

    override fun onItemSwipedPhotos(swipeItem: SwipeItem) {
        // Introduce a delay of 500 ms using Handler
        Handler(Looper.getMainLooper()).postDelayed({
            // This code will run after 500 ms delay
            showTapHoldCoachmark()
        }, 500)
    }

    private fun showMoreInfo() {
        // Update UI elements
        aboutUserFragment?.let {
            // launchWhenStarted defers the block until the fragment is at least STARTED.
            lifecycleScope.launchWhenStarted {
                it.showMoreInfoBlock(this@HomeFragment)
            }
        }
        aboutUserFragment?.animateIn()
        // Use the light appearance unless dark mode is on
        context?.let { ctx -> setAppearance(!ctx.isDarkMode()) }
    }

    private fun hideMoreInfo() {
        // Only this method clears isShowingMoreInfo; showMoreInfo does not set it.
        isShowingMoreInfo = false
        aboutUserFragment?.let {
            it.animateOut {
                // Handle when the about-me fragment finishes
                lifecycleScope.launchWhenStarted {
                    it.hideMoreInfoBlock(this@HomeFragment)
                }
            }
        }
        showSwipePhotosCoachmark()
        setAppearance(false)
    }

    override fun onItemSwipedUp(swipeItem: SwipeItem) {
        // This count is shared with downward swipes. The first-up tutorial takes precedence, and
        // the "want to know more" dialog waits until the count reaches 3.
        tutorialSwipeCount++
        if (tutorialFirstUp) {
            tutorialFirstUp = false
            // The flag is cleared and persisted before the dialog is built, so this tutorial is
            // offered at most once, even if the dialog is never shown.
            val editor = pref.edit()
            editor.putBoolean(TUTORIAL_FIRSTUP_KEY, false)
            editor.apply()

            context?.let { ctx ->
                val builder =
                    AlertDialog.Builder(ctx, R.style.MyDialogTheme)
                val dialog = builder.create()
                dialog.setTitle(getString(R.string.like_what_you_see))
                dialog.setMessage(getString(R.string.tutorial_swipe_up))
                dialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE, getString(R.string.actions_cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                    // Cancel makes the front queued match the last match, so undoSwipe puts it
                    // back at position 0. With an empty queue, undoSwipe uses whatever last match
                    // was already stored.
                    if (queuedMatches.isNotEmpty()) {
                        presenter.setLastMatch(
                            queuedMatches[0]
                        )
                    }
                    undoSwipe()
                }
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.like)) { dialog, _ ->
                    dialog.dismiss()
                    swipeUpAction(swipeItem)
                }
                // Not cancelable, so the swipe only proceeds through the positive button, and
                // Cancel undoes it.
                dialog.setCancelable(false)

                activity?.let {
                    // The dialog is shown only while the activity is not finishing and the
                    // fragment is added.
                    if (!it.isFinishing && isAdded) {
                        dialog.window?.setDefaultWindowInsets()
                        dialog.show()
                    }
                }
            }
        } else if (tutorialKnowMore && tutorialSwipeCount > 2) {
            tutorialKnowMore = false
            val editor = pref.edit()
            editor.putBoolean(TUTORIAL_WANTTOKNOWMORE_KEY, false)
            editor.apply()

            context?.let { ctx ->
                val builder = AlertDialog.Builder(ctx, R.style.MyDialogTheme)
                val dialog = builder.create()
                dialog.setTitle(getString(R.string.want_to_know_more))
                dialog.setMessage(getString(R.string.want_to_know_more_desc))
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    swipeUpAction(swipeItem)
                }
                dialog.setCancelable(false)

                activity?.let {
                    if (!it.isFinishing && isAdded) {
                        dialog.window?.setDefaultWindowInsets()
                        dialog.show()
                    }
                }
            }
        } else {
            swipeUpAction(swipeItem)
        }
    }

    override fun onItemSwipedDown(swipeItem: SwipeItem) {
        tutorialSwipeCount++
        if (tutorialFirstDown) {
            tutorialFirstDown = false
            val editor = pref.edit()
            editor.putBoolean(TUTORIAL_FIRSTDOWN_KEY, false)
            editor.apply()

            context?.let { ctx ->
                val builder =
                    AlertDialog.Builder(ctx, R.style.MyDialogTheme)
                val dialog = builder.create()
                dialog.setTitle(R.string.not_interested_question)
                dialog.setMessage(getString(R.string.not_interested_desc))
                dialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE, getString(R.string.actions_cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                    if (queuedMatches.isNotEmpty()) {
                        presenter.setLastMatch(
                            queuedMatches[0]
                        )
                    }
                    undoSwipe()
                }
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.not_interested)) { dialog, _ ->
                    dialog.dismiss()
                    swipeDownAction(swipeItem)
                }
                dialog.setCancelable(false)

                activity?.let {
                    if (!it.isFinishing && isAdded) {
                        dialog.window?.setDefaultWindowInsets()
                        dialog.show()
                    }
                }
            }
        } else if (tutorialKnowMore && tutorialSwipeCount > 2) {
            tutorialKnowMore = false
            val editor = pref.edit()
            editor.putBoolean(TUTORIAL_WANTTOKNOWMORE_KEY, false)
            editor.apply()

            context?.let { ctx ->
                val builder = AlertDialog.Builder(ctx, R.style.MyDialogTheme)
                val dialog = builder.create()
                dialog.setTitle(R.string.want_to_know_more)
                dialog.setMessage(getString(R.string.want_to_know_more_desc))
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    swipeDownAction(swipeItem)
                }
                dialog.setCancelable(false)

                activity?.let {
                    if (!it.isFinishing && isAdded) {
                        dialog.window?.setDefaultWindowInsets()
                        dialog.show()
                    }
                }
            }
        } else {
            swipeDownAction(swipeItem)
        }
    }

    private fun openChatList() {
        navController.navigate(R.id.navigation_chat)
    }

    /**
     * Does nothing unless a last match exists. The stored match is cleared afterwards, even when
     * getLastMatch returns null, so each stored match is re-added at most once.
     */
    private fun undoSwipe() {
        if (hasLastMatch()) {
            val lastMatch = presenter.getLastMatch()
            if (lastMatch != null) {
                swipeFragment?.addAt(
                    presenter.getProfileSwipeItem(lastMatch, null),
                    0
                )
                // The re-inserted profile needs its details fetched again before it is shown.
                startNextProfileDetailFetch(lastMatch)
            }
            presenter.setLastMatch(null)
        }
    }

    private fun trackSwipes() {
        // The first swipe is tracked on the default tracker and on AppsFlyer, and the tenth only
        // on the default tracker. Every other count goes untracked.
        countSwipes++
        when (countSwipes) {
            1 -> {
                Analytics.track("main_first_swipe")
                Analytics.track("main_first_swipe", AnalyticsTrackerSelector.APPSFLYER)
            }

            10 -> {
                Analytics.track("main_tenth_swipe")
            }
        }
    }

}
