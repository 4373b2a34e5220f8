package com.prilaren.home

import android.os.Handler
import android.os.Looper
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXDaysAgoOrMore
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class HomeFragment : Fragment(), SwipeFragment.InteractionListener, AboutUserFragment.InteractionListener,
    AdView, HomePresenter.View, FilterSuggestionListAdapter.Activity, SeeWhoLikesMeMoreOptionsInteractor,
    DoubleTakeFragInteractor, CommentModalInteractor, RemindersInteractor, CoachMarkPermissionInteractor {

    private fun handleSwipeOffAction(
        isSwipeUp: Boolean,
        didLike: Boolean,
        swipeItem: ProfileSwipeItem,
        potentialMatch: SwipeItem
    ) {
        // Coachmarks are chained: each one only appears if the previous one is not showing
        val tenSecondTooltip = showSwipePhotosCoachmark()
        // Each check runs 500 ms after the previous coachmark was requested, so the swipe-like
        // coachmark can appear about 1 s after the swipe.
        view?.postDelayed({
            if (tenSecondTooltip?.balloon?.isShowing != true) {
                val tapHoldToolTip = showTapHoldCoachmark()
                view?.postDelayed({
                    if (tapHoldToolTip?.balloon?.isShowing != true) showSwipeLikeCoachmark()
                }, 500)
            }
        }, 500)

        if (sharedProfile != null) {
            Analytics.track("profile_link_swipe")
        }
        if (isSwipeUp) {
            if (didLike) {
                if (noteProfile != null) {
                    when {
                        noteOpenedFromChat -> {
                            Analytics.track("note_opened_from_chat_swiped_up_on")
                        }
                        noteOpenedFromArchive -> {
                            Analytics.track("note_opened_from_archive_swiped_up_on")
                        }
                    }
                }
                if (sharedProfile != null) {
                    Analytics.track("profile_link_up_swipe")
                }
            }
            if (noteProfile != null || sharedProfile != null) {
                // noteProfile wins when both are set, and the else branch cannot be reached under
                // the enclosing condition.
                val lastLikedMatch = when {
                    noteProfile != null -> {
                        PotentialMatch(noteProfile!!, null)
                    }
                    sharedProfile != null -> {
                        sharedProfile
                    }
                    else -> {
                        null
                    }
                }
                if (didLike) {
                    if (lastLikedMatch != null) {
                        handleIfLiked(lastLikedMatch, potentialMatch, false)
                    }
                } else {
                    presenter.setLastMatch(lastLikedMatch)
                }

                // isUndoable is true here, so doPostSwipe leaves queuedMatches alone and only
                // records the id and clears state.
                doPostSwipe(lastLikedMatch, true, null, false)
            } else if (swipeItem.isAdmirerTeaser) {
                swipeItem.potentialMatch?.let { match ->
                    if (didLike) {
                        handleIfLiked(match, potentialMatch, true)
                    } else {
                        presenter.setLastMatch(match)
                    }

                    doPostSwipe(match, false, null, true)
                } ?: run {
                    // The teaser has no match object, so only its id is recorded as swiped.
                    doPostSwipe(null, false, swipeItem.profileId, true)
                }


            } else {
                if (queuedMatches.size > 0) {
                    val lastLikedMatch = queuedMatches[0]
                    // Marking the queue head as liked matters downstream, because the missed-like
                    // check in doPostSwipe only acts on a match whose hasLiked is true.
                    if (queuedMatches[0] is LikedMePotentialMatch) {
                        lastLikedMatch.hasLiked = true
                    }
                    if (didLike) {
                        handleIfLiked(lastLikedMatch, potentialMatch, false)
                    } else {
                        presenter.setLastMatch(lastLikedMatch)
                    }
                    doPostSwipe(lastLikedMatch, false, null, false)
                } else {
                    doPostSwipe(null, false, swipeItem.profileId, false)
                }
            }
        } else {
            // Passing on a profile that had liked the user lowers the admirer count.
            if (swipeItem.potentialMatch?.hasLiked == true) decreaseAdmirerCount()

            if (sharedProfile != null) {
                Analytics.track("profile_link_down_swipe")
            }
            if (swipeItem.isAdmirerTeaser) {
                setLastMatchAfterDownSwipe(swipeItem.potentialMatch)
                // setLastMatchAfterDownSwipe decides the stored last match, so it is read back
                // from the presenter instead of passing the teaser's match directly.
                doPostSwipe(presenter.getLastMatch(), false, null, true)
                showPaywallAfterSeeWhoLikesMeTeaser()
            } else {
                if (queuedMatches.size > 0) {
                    setLastMatchAfterDownSwipe(queuedMatches[0])
                    doPostSwipe(
                        presenter.getLastMatch(),
                        noteProfile != null || sharedProfile != null,
                        null,
                        false
                    )
                } else {
                    // With an empty queue this branch repeats doPostSwipe's clearing inline. It
                    // does not touch undo state, the note flags or currentComment.
                    noteProfile = null
                    sharedProfile = null
                    setLastMatchAfterDownSwipe(swipeItem.potentialMatch)
                    swipedIds?.add(swipeItem.profileId)
                    homeViewModel.setPotentialMatchesSwipedIds(swipedIds)
                    swipeFragment?.setScrollable(true)
                    aboutUserFragment?.clearTags()
                    aboutUserFragment?.clearInstagram()
                    aboutUserFragment?.clearAbout()
                    aboutUserFragment?.clearBio()
                    aboutUserFragment?.clearFamily()
                    aboutUserFragment?.clearReligion()
                    aboutUserFragment?.clearMoreInfo()
                    aboutUserFragment?.clearSharedTraits()
                    aboutUserFragment?.clearPromptSharedTraits()
                    aboutUserFragment?.clearMoreOptions()
                    adPresenter.incSwipeCount()
                    swipeItem.potentialMatch?.let { checkMissedLikeIndicator(adIsShowing, it) }
                    checkQueueSize()
                }
            }
        }
    }

    private fun handleMissedLikeIndicatorAfterAd() {
        missedLikePhotoUrl?.let { url ->
            homeViewModel.addMissedLikePhotoUrl(url)
            showMissedLikeIndicator()
            // Clearing the url makes the deferred banner show at most once per stored url.
            missedLikePhotoUrl = null
        }
    }

    private fun handleMissedLikeIndicator(willAdBeShownNext: Boolean, match: PotentialMatch) {
        if (match.hasLiked) {
            // The url stays empty when neither photo nor the first of photos yields one, and an
            // empty url is not passed to the view model.
            var url = ""
            match.photo?.let { photo ->
                getSmallestUrl(photo)?.let { photoUrl ->
                    url = photoUrl
                }
            } ?: run {
                val photos = match.photos
                if (photos.isNotEmpty()) {
                    photos.first()?.let { photo ->
                        getSmallestUrl(photo)?.let { photoUrl ->
                            url = photoUrl
                        }
                    }
                }
            }
            if (url.isNotEmpty()) homeViewModel.addMissedLikePhotoUrl(url)
            // When an ad comes next, the banner is deferred: the url is parked for
            // handleMissedLikeIndicatorAfterAd instead of being shown over the ad.
            if (willAdBeShownNext) {
                missedLikePhotoUrl = url
            } else {
                showMissedLikeIndicator()
            }
        }
    }

    /**
     * This only runs for non-premium users, and a null premiumModel also skips it. The banner
     * shows at most once per 7 days, and a missing or unparseable stored date lets it run.
     */
    private fun checkMissedLikeIndicator(willAdBeShownNext: Boolean, match: PotentialMatch) {
        if (missedLikeEnabled && premiumModel?.enabled == false) {
            val dateStr = pref.getString("missed_like_indicator_shown_date", null)
            var runIndicator = true
            dateStr?.let { date ->
                getDateFromString(date)?.let { date ->
                    runIndicator = wasXDaysAgoOrMore(date, 7)
                }
            }
            if (runIndicator) {
                handleMissedLikeIndicator(willAdBeShownNext, match)
            }
        }
    }

    private fun showMissedLikeIndicator() {
        Analytics.track("missed_like_banner_displayed", AnalyticsTrackerSelector.FIREBASE)
        homeViewModel.addMissedLikeIsVisible(true)
        // The banner hides itself after 30000 ms (30 s).
        Handler(Looper.getMainLooper()).postDelayed({ homeViewModel.addMissedLikeIsVisible(false) }, 30000L)
        val prefDate = Date()
        val editor = pref.edit()
        // checkMissedLikeIndicator reads this date back to enforce the 7-day gap.
        editor.putString("missed_like_indicator_shown_date", getStringFromDate(prefDate))
        editor.apply()
    }

    private fun doPostSwipe(lastLikedMatch: PotentialMatch?, isUndoable: Boolean, potentialMatchId: String?, isAdmirer: Boolean) {
        adPresenter.incSwipeCount()
        lastLikedMatch?.let { checkMissedLikeIndicator(adIsShowing, it) }
        lastLikedMatch?.let {
            // The match bookkeeping only runs while the fragment is added and its activity is
            // running. Otherwise swipedIds and the lists keep this match.
            if (isAdded && activity != null && activity!!.isRunning()) {
                val idIsEqual = chatListViewModel.likeMePreviewUserId.value?.let { idVal -> it.id == idVal } ?: false
                if (idIsEqual) {
                    chatListViewModel.shouldReloadLikedMeCount = true
                }
                // A match without an id is recorded as an empty string.
                swipedIds?.add(it.id ?: "")
                homeViewModel.setPotentialMatchesSwipedIds(swipedIds)
                // Undoable swipes are note or shared profiles that never came from the queue, so
                // the queue is left untouched for them.
                if (!isUndoable && queuedMatches.contains(lastLikedMatch)) {
                    queuedMatches.remove(lastLikedMatch)
                    homeViewModel.setPotentialMatches(queuedMatches)
                }
                if (doubleTakesArray.contains(lastLikedMatch)) {
                    doubleTakesArray.remove(lastLikedMatch)
                }
                // The normal out-of-profiles screen returns only once every pending double take
                // has been swiped away. The admirer-teaser case below restores it right after one
                // swipe.
                if (oopShowingWhenFreeDoubleTakeHappened) {
                    if (doubleTakesArray.isEmpty()) {
                        oopShowingWhenFreeDoubleTakeHappened = false
                        showNormalOutOfProfiles()
                        Timber.i("Robin5678 doPostSwipe 1 out of profile showing")
                    }
                }
                if (oopShowingWhenAdmirerTeaserHappened) {
                    oopShowingWhenAdmirerTeaserHappened = false
                    showNormalOutOfProfiles()
                    Timber.i("Robin5678 doPostSwipe 2 out of profile showing")
                }
            }
        } ?: run {
            // With no match object, only the profile id is recorded so the profile is not served
            // again.
            if (potentialMatchId != null) {
                swipedIds?.add(potentialMatchId)
                homeViewModel.setPotentialMatchesSwipedIds(swipedIds)
            }
        }

        aboutUserFragment?.clearTags()
        aboutUserFragment?.clearInstagram()
        aboutUserFragment?.clearAbout()
        aboutUserFragment?.clearBio()
        aboutUserFragment?.clearFamily()
        aboutUserFragment?.clearReligion()
        aboutUserFragment?.clearMoreInfo()
        aboutUserFragment?.clearSharedTraits()
        aboutUserFragment?.clearPromptSharedTraits()
        aboutUserFragment?.clearMoreOptions()
        swipeFragment?.setScrollable(true)
        // The refill check runs before the prefetch, and the prefetch targets whatever is now at
        // the head of the queue.
        checkQueueSize()
        if (queuedMatches.isNotEmpty()) {
            startNextProfileDetailFetch(queuedMatches[0])
        }
        presenter.setHasMoreUndosAvailable(true)
        presenter.setSwipedOncePref()
        noteProfile = null
        sharedProfile = null
        resetNoteOpenedFromBooleans()
        if (isAdmirer) hideSheHeLikedYouText()
        currentComment = null
        enableUndoButton(false)
    }

    private fun checkQueueSize() {
        // A fetch is triggered whenever the queue holds fewer than LOW_QUEUE_VALUE matches, and an
        // empty queue always triggers one.
        if (queuedMatches.size < LOW_QUEUE_VALUE) {
            fetchMoreMatches()
        }
    }

    private val LOW_QUEUE_VALUE: Int

    private var queuedMatches: ArrayList<PotentialMatch> = ArrayList()
    private var doubleTakesArray: ArrayList<PotentialMatch> = ArrayList()

    /**
     * While this is null, swiped ids are silently not recorded, yet the view model is still given
     * null.
     */
    private var swipedIds: HashSet<String>? = null

    private var oopShowingWhenAdmirerTeaserHappened = false
    private var oopShowingWhenFreeDoubleTakeHappened = false

    private var adIsShowing = false

    private var missedLikeEnabled = false
    private var premiumModel: PremiumBalanceModel? = null
    private var missedLikePhotoUrl: String? = null

    private var aboutUserFragment: AboutUserFragment? = null
    private var swipeFragment: SwipeFragment? = null
    private var currentComment: Comment? = null
    private var noteProfile: NoteProfile? = null
    private var sharedProfile: PotentialMatch? = null
    private var noteOpenedFromArchive = false
    private var noteOpenedFromChat = false

    @Inject
    lateinit var pref: SharedPreferences
}
