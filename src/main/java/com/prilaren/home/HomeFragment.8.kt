package com.prilaren.home

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.ads.ui.AdSwipeItem
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.DislikeNote
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.clone
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.dialogFragments.ConfirmActionDialogFragment
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.getProfileIncompleteEnabledAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXDaysAgoOrMore
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXMinutesAgoOrMore
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.models.ConnectionModel
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.models.Prompt
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.newMain.MainInteractor
import com.prilaren.profileIsComplete
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.Type
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class HomeFragment : Fragment(),
    SwipeFragment.InteractionListener, AboutUserFragment.InteractionListener, AdView, HomePresenter.View,
    FilterSuggestionListAdapter.Activity, SeeWhoLikesMeMoreOptionsInteractor, DoubleTakeFragInteractor,
    CommentModalInteractor, RemindersInteractor, CoachMarkPermissionInteractor {

    companion object {
        /**
         * Held in the companion, so every HomeFragment instance reads and writes the same list.
         */
        var questions: List<Prompt>? = listOf()
    }

    @Inject
    @Named("user__id")
    lateinit var signedInUserId: String
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Starts false, so postConnection and updateConnection record a swipe locally without a
     * request until handleSwipeOff has reached a running activity once.
     */
    private var shouldPostConnection = false

    lateinit var mainInteractor: MainInteractor

    private lateinit var navController: NavController

    /**
     * One-shot flag: the next profile swipe-up clears it and skips the reminder check.
     */
    private var wasNoteOrBoost = false

    private var adOnlyMode = false
    private var adIsShowing = false

    private var user: User? = null
    private var premiumModel: PremiumBalanceModel? = null
    private var openChatMatchUser: PotentialMatch? = null
    private var currentComment: Comment? = null
    private var noteProfile: NoteProfile? = null
    private var noteOpenedFromChat = false
    private var noteOpenedFromArchive = false

    /**
     * An existing unliked connection is updated to liked; an existing liked one needs no request
     * and goes straight to swipe-off; with no connection a new one is posted.
     */
    private fun handleProfileSwipeUpAction(swipeItem: SwipeItem) {
        trackSwipes()
        Analytics.track("swipe_up")
        (swipeItem as ProfileSwipeItem).apply {
            if (user != null) {
                val name = user?.firstName ?: "no name found"
                Timber.i(
                    "%s, user_id %s, swiped up on %s, user_id %s in Normal Mode",
                    name,
                    signedInUserId,
                    this.name,
                    this.profileId
                )
            } else {
                Timber.i("signed in User is null when trying to swipe up")
            }
            val connection = presenter.connectionMap[profileId]
            if (connection != null) {
                if (!connection.liked) {
                    updateConnection(this.profileId, true, swipeItem, this)
                } else {
                    handleSwipeOff(true, swipeItem, this, true)
                }
            } else {
                postConnection(this.profileId, true, swipeItem, this)
            }
        }
    }

    private fun swipeUpAction(swipeItem: SwipeItem) {
        when (swipeItem.type) {
            Type.PROFILE -> {
                // The flag is written before the dialog opens, so the warning appears at most once
                // per preferences store. The swipe still goes ahead below.
                if (!pref.getBoolean("profile_incomplete_warning_modal_shown_once", false) && shouldShowProfileIncompleteWarning()) {
                    val editor = pref.edit()
                    editor.putBoolean("profile_incomplete_warning_modal_shown_once", true)
                    editor.apply()
                    openProfileIncompleteWarning()
                }
                if (!wasNoteOrBoost) {
                    val lastReminderDateString = pref.getString("last_reminder_date", null)
                    if (lastReminderDateString != null) {
                        val lastReminderDate = lastReminderDateString.getDateFromString()
                        if (lastReminderDate != null) {
                            // -1 marks an unset frequency and falls back to 7 days; any other
                            // value is read as minutes, e.g. 30.0f shows the reminder once 30
                            // minutes have passed.
                            var reminderFrequency = pref.getFloat("reminder_frequency", -1.0f)
                            val showReminderModal =
                                if (reminderFrequency == -1.0f) {
                                    lastReminderDate.wasXDaysAgoOrMore(7)
                                } else {
                                    lastReminderDate.wasXMinutesAgoOrMore(reminderFrequency)
                                }
                            if (showReminderModal) {
                                showReminderIfAppropriate(swipeItem)
                            } else {
                                handleProfileSwipeUpAction(swipeItem)
                            }
                        } else {
                            // An unparseable stored date skips the reminder rather than showing
                            // it.
                            handleProfileSwipeUpAction(swipeItem)
                        }
                    } else {
                        // With no reminder ever recorded, the reminder path is taken.
                        showReminderIfAppropriate(swipeItem)
                    }
                } else {
                    wasNoteOrBoost = false
                    handleProfileSwipeUpAction(swipeItem)
                }
            }
            Type.AD -> {
                val adSwipeItem = swipeItem as AdSwipeItem
                val ad = adSwipeItem.ad
                adPresenter.adSwipedUp(ad, adSwipeItem.rewardReceived)
                handleMissedLikeIndicatorAfterAd()
                adIsShowing = false
                if (adOnlyMode) {
                    // The swipe count advances only in ad-only mode.
                    adPresenter.incSwipeCount()
                }
            }
            else -> {}
        }
    }

    private fun decreaseAdmirerCount() {
        seeWhoLikesMeViewModel.admirerCount.value?.let { admirerCountInt ->
            if (admirerCountInt > 0) {
                val count = admirerCountInt - 1
                seeWhoLikesMeViewModel.setAdmirerCount(count)
                Timber.e("JaneRoe count decreased in home")
                // mainInteractor is lateinit and may not be set yet, so the badge refresh is
                // skipped rather than throwing.
                if (::mainInteractor.isInitialized) {
                    mainInteractor.setSWLMBadgeCount()
                }
            }
        }
    }

    /**
     * hasLiked means the other user already liked back, so the swipe is a mutual match; otherwise
     * it is recorded as a one-sided like.
     */
    private fun handleIfLiked(
        potentialMatch: PotentialMatch,
        swipeItem: SwipeItem,
        isAdmirerTeaser: Boolean
    ) {
        if (potentialMatch.hasLiked) {
            val matchProfile = potentialMatch.toMatchProfile()
            // A match clears the last match, so no undo target is left.
            presenter.setLastMatch(null)
            // Match logging and navigation are skipped when the swipe was a reply to a note.
            if (!swipeItem.repliedToNote) {
                matchProfile.firstName?.let {
                    val name = user?.firstName ?: "no first name"
                    Timber.i(
                        "MainActivity: User %s, user_id %s, matched with user %s, user_id %s",
                        name,
                        signedInUserId,
                        matchProfile.firstName,
                        matchProfile.id
                    )
                }
                    ?: run {
                        val name = user?.firstName ?: "no first name"
                        Timber.i(
                            "MainActivity: User %s, user_id %s, matched with user_id %s",
                            name,
                            signedInUserId,
                            matchProfile.id
                        )
                    }
                decreaseAdmirerCount()
                // When a chat was requested for this user, the match id is fetched instead of
                // showing the match screen, and the request is consumed.
                if (openChatMatchUser == null) {
                    navigateSafe(
                        navController,
                        HomeFragmentDirections.actionNavigationHomeToNavigationItsMutual(
                            matchProfile,
                            "main swiping queue",
                            teaserMatch = isAdmirerTeaser,
                            memoryComment = currentComment,
                            comment = potentialMatch.comments?.firstOrNull()
                        )
                    )
                } else {
                    openChatMatchUser?.let { presenter.getMatchId(it) }
                    openChatMatchUser = null
                }
            }
        } else {
            // Kept as the last match for a later undo.
            presenter.setLastMatch(potentialMatch)

            // The pending comment is tied to this match, using an empty id when the match has
            // none. The clone keeps the original potentialMatch unchanged.
            currentComment = currentComment?.copy(matchId = potentialMatch.id ?: "")
            val updatedPotentialMatch = potentialMatch.clone()
            updatedPotentialMatch.comments = listOf(currentComment)
            addYouLikedPotentialMatch(updatedPotentialMatch, currentComment)
        }
    }

    private fun swipeDownAction(swipeItem: SwipeItem) {
        when (swipeItem.type) {
            Type.PROFILE -> {
                trackSwipes()
                Analytics.track("swipe_down")
                val psi = (swipeItem as ProfileSwipeItem)
                if (user != null) {
                    Timber.i(
                        "%s, user_id %s, swiped down on %s, user_id %s in Normal Mode",
                        user?.firstName ?: "no first name",
                        signedInUserId,
                        psi.name,
                        psi.profileId
                    )
                } else {
                    Timber.i("signed in User is null when trying to swipe down")
                }
                if (noteProfile != null) {
                    when {
                        noteOpenedFromChat -> Timber.i("Note opened from chat swiped down on")
                        noteOpenedFromArchive -> Timber.i("Note opened from archive swiped down on")
                    }
                }
                // Mirrors swipe-up: an existing liked connection is updated to disliked, and an
                // existing unliked one needs no request.
                val connection = presenter.connectionMap[psi.profileId]
                if (connection != null) {
                    if (connection.liked) {
                        updateConnection(psi.profileId, false, swipeItem, psi)
                    } else {
                        handleSwipeOff(false, swipeItem, psi, true)
                    }
                } else {
                    // Swipes on a note profile, or on a match whose first comment has type
                    // "deliver", go through dislikeNote instead of posting a connection.
                    if (noteProfile == null) {
                        val comments = psi.potentialMatch?.comments
                        if (comments.isNotNullOrEmpty()) {
                            if (comments?.firstOrNull()?.type == "deliver") {
                                dislikeNote(psi.profileId, false, swipeItem, psi)
                            } else {
                                postConnection(psi.profileId, false, swipeItem, psi)
                            }
                        } else {
                            postConnection(psi.profileId, false, swipeItem, psi)
                        }
                    } else {
                        dislikeNote(psi.profileId, false, swipeItem, psi)
                    }
                }
            }
            Type.AD -> {
                if (swipeItem is AdSwipeItem) {
                    adPresenter.adSwipeDown(swipeItem.rewardReceived)
                }
                handleMissedLikeIndicatorAfterAd()
                adIsShowing = false
                if (adOnlyMode) {
                    adPresenter.incSwipeCount()
                }
            }
            else -> {}
        }
    }

    /**
     * A note profile, when present, is always used as the last match in place of the given one.
     */
    fun setLastMatchAfterDownSwipe(lastMatch: PotentialMatch?) {
        noteProfile?.let {
            presenter.setLastMatch(PotentialMatch(it, null))
        } ?: presenter.setLastMatch(lastMatch)
    }

    private fun shouldShowProfileIncompleteWarning(): Boolean {
        return getProfileIncompleteEnabledAbTestEnabled(pref) &&
            !profileIsComplete(presenter.state.photoList.toArrayList(), presenter.state.promptList)
    }

    override fun openProfileIncompleteWarningBanner() {
        if (!pref.getBoolean("profile_incomplete_warning_banner_shown_once", false) && shouldShowProfileIncompleteWarning()) {
            val editor = pref.edit()
            editor.putBoolean("profile_incomplete_warning_banner_shown_once", true)
            editor.apply()
            homeViewModel.addProfileIncompleteWarningIsVisible(true)
        }
    }

    private fun openProfileIncompleteWarning() {
        val dialogFragment = ConfirmActionDialogFragment.newInstance()
        dialogFragment.type = ConfirmActionDialogFragment.ConfirmTypes.COMPLETE_PROFILE
        dialogFragment.onClick = {
            openEditProfile()
        }

        dialogFragment.show(childFragmentManager, "profile_incomplete_warning")
    }

    private fun postConnection(
        profileId: String,
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem
    ) {
        // userIdOrigin is the swiped profile; userId is the signed-in user.
        val connection = ConnectionModel(
            userId = signedInUserId,
            userIdOrigin = profileId,
            liked = liked
        )
        if (shouldPostConnection) {
            // Runs on an io thread; the callable returns Any() because RxJava 3 does not allow a
            // null emission.
            Observable.fromCallable<Any> {
                val response = userRepo.postConnection(connection)
                when (response) {
                    is Response.Success -> {
                        // The remaining-swipes header is checked only when daily limits are on,
                        // the user is not premium-enabled, and the swipe is not on a "deliver" or
                        // "boost" comment. A value of 0 or less opens the out-of-swipes screen,
                        // but the swipe itself still counts as successful.
                        if (pref.getBoolean("swipe_daily_limits_enabled", false)) {
                            if (premiumModel?.enabled != true &&
                                (psi.comment?.type != "deliver" && psi.comment?.type != "boost")
                            ) {
                                response.headers?.let { headers ->
                                    val num = headers.get("like_swipes-remaining")?.toInt()
                                    Timber.i("jane123 remaining swipes: $num")
                                    if (num != null) {
                                        if (num <= 0) {
                                            showOutOfDailySwipesFragment()
                                        }
                                    }
                                }
                            }
                        }
                        handlePostConnectionSuccess(profileId, liked, swipeItem, psi, connection)
                    }
                    is Response.Error.OtherError -> {
                        // HTTP 429 is treated as the daily swipe limit. Either way the swipe ends
                        // as failed and nothing is added to the connection map.
                        if (response.code == 429) {
                            presenter.onSwipeDailyLimitReached()
                        }
                        handleSwipeOff(liked, swipeItem, psi, false)
                    }
                    else -> {
                        handleSwipeOff(liked, swipeItem, psi, false)
                    }
                }
                Any()
            }.subscribeOn(Schedulers.io())
                .subscribe()
        } else {
            // Without a request the connection is treated as posted and cached in the connection
            // map.
            handlePostConnectionSuccess(profileId, liked, swipeItem, psi, connection)
        }
    }

    private fun updateConnection(
        profileId: String,
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem
    ) {
        val connection = ConnectionModel(
            userId = signedInUserId,
            userIdOrigin = profileId,
            liked = liked
        )
        if (shouldPostConnection) {
            Observable.fromCallable<Any> {
                val response = userRepo.postConnection(connection)
                when (response) {
                    is Response.Success -> {
                        // Unlike postConnection, no daily-limit header or 429 check is done for an
                        // update.
                        handleUpdateConnectionSuccess(liked, swipeItem, psi)
                    }
                    else -> {
                        handleSwipeOff(liked, swipeItem, psi, false)
                    }
                }
                Any()
            }.subscribeOn(Schedulers.io())
                .subscribe()
        } else {
            handleUpdateConnectionSuccess(liked, swipeItem, psi)
        }
    }

    private fun handlePostConnectionSuccess(profileId: String, liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem, connection: ConnectionModel) {
        // Caching the connection lets a later swipe on the same profile update it instead of
        // posting again.
        presenter.addToConnectionMap(profileId, connection)
        handleSwipeOff(liked, swipeItem, psi, true)
    }

    private fun handleUpdateConnectionSuccess(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem) {
        val handleSwipeOffSuccess = true
        handleSwipeOff(liked, swipeItem, psi, handleSwipeOffSuccess)

        // after updating the connection, remove the previously liked potential match
        psi.potentialMatch?.let {
            removeYouLikedPotentialMatch(it)
        }
    }

    private fun dislikeNote(
        profileId: String,
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem
    ) {
        val swipe = DislikeNote(userId = signedInUserId, userIdOrigin = profileId)

        // Any non-success response ends the swipe as failed; no connection is cached for a note
        // dislike.
        Observable.fromCallable<Any> {
            val response = userRepo.dislikeNote(swipe)
            when (response) {
                is Response.Success -> {
                    val handleSwipeOffSuccess = true
                    handleSwipeOff(liked, swipeItem, psi, handleSwipeOffSuccess)
                }
                else -> {
                    val handleSwipeOffSuccess = false
                    handleSwipeOff(liked, swipeItem, psi, handleSwipeOffSuccess)
                }
            }
            Any()
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Called from io threads as well as the main thread; UI work is handed to runOnUiThread.
     * Nothing happens when the fragment is detached or the activity is not running.
     */
    private fun handleSwipeOff(
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        postConnectionSuccess: Boolean
    ) {

        if (isAdded) {
            activity?.let {
                // only touch the UI while the activity is still running
                if (it.isRunning) {
                    it.runOnUiThread {
                        handleSwipeOffOnUiThread(this, liked, postConnectionSuccess, psi, swipeItem)
                    }
                    // Set only after a swipe reaches a running activity; from then on every swipe
                    // sends its request.
                    shouldPostConnection = true
                }
            }
        }
    }

}
