package com.prilaren.home

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.getNoteOrBoostCountText
import com.prilaren.toSimpleUser
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.NoteBoostReminderFragment
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PhotoMedia
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragment
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.models.Prompt
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.swipeDailyLimit.OutOfDailySwipesFragment
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import javax.inject.Inject
import timber.log.Timber
import java.util.Date

class HomeFragment : Fragment(), SwipeFragment.InteractionListener, AboutUserFragment.InteractionListener, AdView,
    HomePresenter.View, FilterSuggestionListAdapter.Activity, SeeWhoLikesMeMoreOptionsInteractor,
    DoubleTakeFragInteractor,
    CommentModalInteractor,
    RemindersInteractor,
    CoachMarkPermissionInteractor {
    private lateinit var navController: NavController
    /**
     * Null outside the view lifecycle, so every access goes through ?.
     */
    private var binding: FragmentHomeBinding? = null
    private var isShowingMoreInfo = false
    private var currentComentee: PotentialMatch? = null

    private var swipeFragment: SwipeFragment? = null
    private var outOfDailySwipesFragment: OutOfDailySwipesFragment? = null
    private lateinit var queuedMatches: ArrayList<PotentialMatch>
    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler
    private var premiumModel: PremiumBalanceModel? = null
    private var user: User? = null
    private lateinit var reminderFragment: NoteBoostReminderFragment
    private var reminderSwipeItem: SwipeItem? = null
    private var reminderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var coachMarkPermissionBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var currentComment: Comment? = null
    private var currentCommentMedia: CommentModalMedia? = null
    private var shouldPostConnection = false
    private var wasNoteOrBoost = false
    private var isReopening = false
    override fun turnOnMassDownSwipe() {
    }

    override fun disableScroll() {
    }

    override fun enableScroll() {
    }

    override fun alertAboutUserFragmentThatSendNoteHasClosed() {
        swipeFragment?.setScrollable(true)
        // Restores the status bar for whichever view is showing: light over more info, dark over
        // the swipe deck.
        if (isShowingMoreInfo) {
            activity?.let { setLightStatusBar(it) }
        } else {
            activity?.let { setDarkStatusBar(it) }
        }
        binding?.commentModalScrim?.visibility = View.GONE
    }

    /**
     * Clears shouldPostConnection and keeps the comment before liking. With more info open the
     * like goes out directly; otherwise the swipe card is swiped automatically.
     */
    override fun likeAfterSendingComment(comment: Comment, wasNoteOrBoost: Boolean, potentialMatchId: String) {
        this.wasNoteOrBoost = wasNoteOrBoost
        shouldPostConnection = false
        currentComment = comment
        if (isShowingMoreInfo) {
            like()
        } else {
            swipeFragment?.onAutoSwipe(true)
        }
    }

    /**
     * Does nothing until some comment media has been stored. isReopening is set even when no
     * comentee is found.
     */
    fun reopenCommentModal(commentModalState: CommentModalState) {
        val currentCommentMedia = currentCommentMedia ?: return
        isReopening = true
        Timber.e("currentComentee " + currentComentee?.id)
        if (currentComentee != null) {
            // Any gender other than "male", null included, maps to FEMALE.
            openCommentModal(
                currentCommentMedia,
                if (currentComentee?.gender == "male") Gender.MALE else Gender.FEMALE,
                commentModalState,
                currentComentee!!
            )
        } else {
            Timber.e("currentComentee is null")
        }
    }

    fun onBoostPurchaseSuccess() {
        reopenCommentModal(CommentModalState.BOOST)
    }

    fun onNotePurchaseSuccess() {
        reopenCommentModal(CommentModalState.NOTE)
    }

    private fun showOutOfDailySwipesFragment() {
        // Track the limit only once per session
        if (!pref.getBoolean("swipe_limit_reached_tracked_this_session", false)) {
            // The flag is set before the event is tracked, so later calls in the same session skip
            // tracking.
            val editor = pref.edit()
            editor.putBoolean("swipe_limit_reached_tracked_this_session", true)
            editor.apply()

            Analytics.track("swipe_limit_reached")
        }
        outOfDailySwipesFragment?.let {
            showFragment(it, childFragmentManager)
        }
    }

    /**
     * With isStarted, hiding waits until this fragment reaches STARTED; otherwise it runs at once.
     * Without the fragment this does nothing.
     */
    fun hideOutOfDailySwipesFragment(isStarted: Boolean) {
        outOfDailySwipesFragment?.let { fragment ->
            if (isStarted) {
                lifecycleScope.launchWhenStarted {
                    hideFragment(fragment, childFragmentManager)
                }
            } else hideFragment(fragment, childFragmentManager)
        }
    }

    fun openVerifyIdentity() {
        navController.navigateSafe(
            HomeFragmentDirections.actionNavigationHomeToNavigationVerifyIdentity(
                false,
                false,
                true
            )
        )
    }

    /**
     * A companion property, so one value is shared by every instance and outlives any view.
     */
    companion object {
        var questions: List<Prompt>? = null
    }

    /**
     * Returns false when no view binding exists.
     */
    override fun isOutOfProfilesShowing(): Boolean {
        val isShowing =
            binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility == View.VISIBLE
        return isShowing
    }

    /**
     * The sheet always closes. The like is sent only when asked and a swipe item is stored.
     */
    override fun closeReminder(shouldSendLikeRightAway: Boolean) {
        reminderBottomSheetBehavior?.let {
            close(it)
        }
        if (shouldSendLikeRightAway) {
            reminderSwipeItem?.let { handleProfileSwipeUpAction(it) }
        }
    }

    /**
     * From a swipe, closing the reminder likes the stored item. Otherwise the comment is liked
     * with an empty potentialMatchId, and a null comment only closes the sheet.
     */
    override fun sendAsComment(fromSwipeView: Boolean, comment: Comment?) {
        if (fromSwipeView) {
            closeReminder(true)
        } else {
            closeReminder(false)
            comment?.let { likeAfterSendingComment(it, false, "") }
        }
    }

    /**
     * Only profile items are handled. The queue head becomes the last match before anything opens,
     * so queuedMatches must be initialized by now.
     */
    override fun selectBoost(commentMedia: CommentModalMedia?) {
        val swipeItem = reminderSwipeItem
        if (swipeItem is ProfileSwipeItem) {
            if (queuedMatches.isNotEmpty()) {
                presenter.setLastMatch(queuedMatches[0])
            }
            // Without media the reminder came from a swipe, so the swipe is undone to bring the
            // profile back under the modal.
            if (commentMedia == null) {
                undoSwipe()
            }
            if (commentMedia != null && swipeItem.potentialMatch != null) {
                val potentialMatch = swipeItem.potentialMatch!!
                openCommentModal(
                    commentMedia,
                    if (potentialMatch.gender == "male") Gender.MALE else Gender.FEMALE,
                    CommentModalState.BOOST_FROM_REMINDER,
                    potentialMatch
                )
            } else {
                // Fall back to the first profile photo as the comment media
                val photo = swipeItem.potentialMatch?.photos?.firstOrNull()
                if (photo != null) {
                    // Prefers the best URL, then the smallest, then an empty string. With no
                    // photos nothing opens, even though the swipe was already undone.
                    val mediaUrl = photo.getBestUrl() ?: photo.getSmallestUrl() ?: ""
                    val mediaId = photo.id ?: ""
                    val profilePhoto = PhotoMedia(
                        mediaUrl,
                        mediaId
                    )
                    Timber.e("potentialMatchID " + swipeItem.potentialMatch?.id)
                    openCommentModal(
                        profilePhoto,
                        if (swipeItem.potentialMatch?.gender == "male") Gender.MALE else Gender.FEMALE,
                        CommentModalState.BOOST_FROM_REMINDER,
                        swipeItem.potentialMatch!!
                    )
                }
            }
        }
    }

    /**
     * Same flow as selectBoost, but the modal opens in the NOTE state.
     */
    override fun selectNote(commentMedia: CommentModalMedia?) {
        val swipeItem = reminderSwipeItem
        if (swipeItem is ProfileSwipeItem) {
            if (queuedMatches.isNotEmpty()) {
                presenter.setLastMatch(queuedMatches[0])
            }
            if (commentMedia == null) {
                undoSwipe()
            }
            if (commentMedia != null && swipeItem.potentialMatch != null) {
                val potentialMatch = swipeItem.potentialMatch!!
                openCommentModal(
                    commentMedia,
                    if (potentialMatch.gender == "male") Gender.MALE else Gender.FEMALE,
                    CommentModalState.NOTE,
                    potentialMatch
                )
            } else {
                // Fall back to the first profile photo as the comment media
                val photo = swipeItem.potentialMatch?.photos?.firstOrNull()
                if (photo != null) {
                    val mediaUrl = photo.getBestUrl() ?: photo.getSmallestUrl() ?: ""
                    val mediaId = photo.id ?: ""
                    val profilePhoto = PhotoMedia(
                        mediaUrl,
                        mediaId
                    )
                    Timber.e("potentialMatchID " + swipeItem.potentialMatch?.id)
                    openCommentModal(
                        profilePhoto,
                        if (swipeItem.potentialMatch?.gender == "male") Gender.MALE else Gender.FEMALE,
                        CommentModalState.NOTE,
                        swipeItem.potentialMatch!!
                    )
                }
            }
        }
    }

    override fun openReminder(
        type: PaywallConfigurationEnum,
        count: String,
        commentMedia: CommentModalMedia?,
        comment: Comment?
    ) {
        // Hiding the keyboard waits 100 ms on the main looper instead of running at once.
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.let { hideKeyboard(it) }
        }, 100)

        // Recording which type was shown lets showReminderIfAppropriate alternate the next one.
        val editor = pref.edit()
        if (type == PaywallConfigurationEnum.NOTES) {
            editor.putString("last_note_boost_reminder", "note")
        } else {
            editor.putString("last_note_boost_reminder", "boost")
        }
        editor.putString("last_reminder_date", getStringFromDate(Date()))
        editor.apply()

        reminderFragment.setPaywallConfiguration(type)
        reminderFragment.setNoteOrBoostCount(count)
        // A null commentMedia marks a reminder raised from a swipe. selectBoost and selectNote
        // then undo that swipe, and sendAsComment likes the stored item.
        reminderFragment.setFromSwipeView(commentMedia == null)
        reminderFragment.setSendAsCommentString(reminderFragment.getString(R.string.general_send_like))
        reminderFragment.setCommentMedia(commentMedia)
        reminderFragment.setComment(comment)
        // The container is made visible before the sheet opens.
        binding?.reminderContainer?.visibility = View.VISIBLE
        binding?.reminderScroll?.let { reminderScroll ->
            reminderBottomSheetBehavior?.let { reminderBottomSheetBehavior ->
                open(
                    reminderBottomSheetBehavior,
                    reminderScroll
                )
            }
        }
    }

    /**
     * Stores the item first, because closeReminder, selectBoost and selectNote later act on
     * reminderSwipeItem. With nothing stored, the default "boost" makes the first reminder try
     * notes. Example: last was "boost", note_count 0, boost_count 2 gives a boost reminder. With
     * both counts 0, the swipe-up is handled at once and no reminder shows.
     */
    private fun showReminderIfAppropriate(swipeItem: SwipeItem) {
        reminderSwipeItem = swipeItem

        // Alternate between note and boost reminders, based on which was shown last
        when (pref.getString("last_note_boost_reminder", "boost")) {
            "boost" -> {
                if (pref.getInt("note_count", 0) > 0) {
                    openReminder(
                        PaywallConfigurationEnum.NOTES,
                        getNoteOrBoostCountText(pref.getInt("note_count", 0)),
                        null,
                        null
                    )
                } else if (pref.getInt("boost_count", 0) > 0) {
                    openReminder(
                        PaywallConfigurationEnum.BOOSTS,
                        getNoteOrBoostCountText(pref.getInt("boost_count", 0)),
                        null,
                        null
                    )
                } else {
                    handleProfileSwipeUpAction(swipeItem)
                }
            }
            else -> {
                if (pref.getInt("boost_count", 0) > 0) {
                    openReminder(
                        PaywallConfigurationEnum.BOOSTS,
                        getNoteOrBoostCountText(pref.getInt("boost_count", 0)),
                        null,
                        null
                    )
                } else if (pref.getInt("note_count", 0) > 0) {
                    openReminder(
                        PaywallConfigurationEnum.NOTES,
                        getNoteOrBoostCountText(pref.getInt("note_count", 0)),
                        null,
                        null
                    )
                } else {
                    handleProfileSwipeUpAction(swipeItem)
                }
            }
        }
    }

    override fun closeCoachmarkPermission() {
        coachMarkPermissionBottomSheetBehavior?.let {
            close(it)
        }
    }

    /**
     * Enabling coach marks shows both the more-info and the swipe coach marks.
     */
    override fun onCoachMarksEnabled() {
        showMoreInfoCoachmark()
        swipeFragment?.showWardhopCoachmark()
    }

    override fun onCoachMarksDisabled() {

    }

    override fun confirmBringEveryoneBack() {
    }

    /**
     * Returns null and only logs the codes when no context is attached.
     */
    override fun getSupportModal(messageId: Int, errorCode: String?, errorMessage: String?, dismissCallback: () -> Unit): AlertDialog? {
        context?.let {
            return getSupportDialog(
                SupportRequest(
                    context = it,
                    melviNiaInteractor = melviNiaHandler,
                    messageId = messageId,
                    articleIds = getListOfPrilaRenFAQArticleIds(),
                    simpleUser = user?.toSimpleUser() ?: getEmptySimpleUser(),
                    fragmentManager = childFragmentManager,
                    dismissCallback = dismissCallback,
                    isFirstTime = premiumModel?.enabled ?: false,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        }
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

    override fun openChat(matchId: String, admirer: PotentialMatch) {
        navController?.let {

            // The chat profile carries the match id as its connection and the current time as
            // match time.
            val matchProfile = admirer.toMatchProfile().copy(connectionId = matchId, matchTime = Date())

            it.navigateSafe(
                HomeFragmentDirections.actionNavigationHomeToNavigationChat(
                    matchProfile,
                    true,
                    "messaging:$matchId"
                )
            )
        }
    }
}
