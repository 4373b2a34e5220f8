package com.prilaren.newMain

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetFragment
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.MyBillingImpl
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.setPeekHeight
import com.prilaren.library.instagram.ReconnectInstagramInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import com.prilaren.unmatch.UnmatchFragment
import com.pusher.client.channel.PrivateChannel
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class NewMainActivity : FragmentActivity(), NewMainPresenter.View, BillingInteractor, MainInteractor, DatesLoginInteractor, ActionSheetInteractor, ReconnectInstagramInteractor, NotesBoostsPaywallInteractor, EditProfileInteractor, ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener, DeleteAccountInteractor {

    private lateinit var actionSheetFragment: ActionSheetFragment
    private lateinit var reportFragment: UnmatchFragment
    private lateinit var boostsPaywallFragment: NotesBoostsPaywallFragment
    private lateinit var notesPaywallFragment: NotesBoostsPaywallFragment

    private var binding: ActivityNewMainBinding? = null
    private lateinit var navController: NavController
    var billingManager: MyBillingImpl? = null
    private var chatChannel: PrivateChannel? = null
    private var reportBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var boostsPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var actionSheetBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var speedDatingListViewModel: SpeedDatingListViewModel
    private var otherUser: PotentialMatch? = null
    private var commentMedia: CommentModalMedia? = null
    private var usersGender: Gender = Gender.MALE
    private var typeForDisablingCellsInActionSheet: PaywallConfigurationEnum? = null

    /**
     * Restarts the billing connection that openBoostsPaywall ended. Both paywall fragments can
     * show a verifying dialog, so both are dismissed.
     */
    override fun closeBoostPaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState) {
        billingManager?.startConnection()
        boostsPaywallBottomSheetBehavior?.close()
        boostsPaywallFragment.dismissVerifyingPurchaseDialog()
        notesPaywallFragment.dismissVerifyingPurchaseDialog()
        // The sheet reopens only if the four-argument openBoostsPaywall stored a user. Otherwise
        // nothing reopens.
        if (shouldReopenActionSheet) {
            otherUser?.let { reopenActionSheet(commentMedia, usersGender, it, actionSheetState)}
        }

    }

    /**
     * Routes the callback to the fragment for the current destination's label. Any other
     * destination, or no destination, does nothing.
     */
    override fun onBoostPurchaseSuccess() {
        when (navController.currentDestination?.label) {
            getString(R.string.tab_bar_label_home) -> {
                homeFragment?.onBoostPurchaseSuccess()
            }
            getString(R.string.premium_settings_title_premium) -> {
                mutualUpSettingsFragment?.onBoostPurchaseSuccess()
            }
            getString(R.string.tab_bar_label_account) -> {
                accountFragment?.onBoostOrNotePurchaseSuccess()
            }
            getString(R.string.tab_bar_label_see_who_likes_me) -> {
                swlmFragment?.onBoostPurchaseSuccess()
            }
        }
    }

    override fun openChat(matchId: String, admirer: PotentialMatch) {
        when (navController.currentDestination?.label) {
            getString(R.string.tab_bar_label_see_who_likes_me) -> {
                swlmFragment?.openChat(matchId, admirer)
            }
        }
    }

    override fun upgradeToPremium() {
        when (navController.currentDestination?.label) {
            getString(R.string.tab_bar_label_see_who_likes_me) -> {
                swlmFragment?.upgradeToPremium()
            }
        }
    }

    /**
     * Does nothing until the action sheet behavior has been set.
     */
    override fun setActionSheetPeekHeight(peekHeight: Double) {
        actionSheetBottomSheetBehavior?.let { setPeekHeight(peekHeight, it, this) }
    }


    // -------------------------------------------------------------------------------
    // Action Sheet
    // -------------------------------------------------------------------------------

    override fun openActionSheet(media: CommentModalMedia?, gender: Gender, actionSheetState: ActionSheetState, commentModalState: CommentModalState?, potentialMatch: PotentialMatch, type: PaywallConfigurationEnum?) {
        typeForDisablingCellsInActionSheet = type

        actionSheetFragment.configure(media, type, gender, actionSheetState, commentModalState, potentialMatch)
        // With a comment modal state, the sheet is only configured. The tab bar, container and
        // bottom sheet are left as they are.
        if (commentModalState == null) {
            hideTabBar()
            binding?.actionSheetContainer?.visibility = View.VISIBLE
            binding?.actionSheetScroll?.let { actionSheetBottomSheetBehavior?.open(it) }
        }
    }

    override fun finishUnmatchingOrBlocking(userId: String) {
        val navigationId = navController.currentDestination
        navigationId?.let { navId ->
            Timber.e("MiraPebble finishUnmatchingOrBlocking currentDestination $navId")
            when (navId.label) {
                getString(R.string.tab_bar_label_home) -> {
                    homeFragment?.finishUnmatchingOrBlocking()
                }
                getString(R.string.tab_bar_label_chat_list) -> {
                    chatListFragment?.finishUnmatchingOrBlocking(userId)
                }
                getString(R.string.chat_chat_page_title) -> {
                    Timber.e("MiraPebble chat fragment")
                    chatFragment?.finishUnmatchingOrBlocking()
                }
                getString(R.string.tab_bar_label_archive) -> {
                    archiveFragment?.finishUnmatchingOrBlocking(userId)
                }
                "View Profile" -> {
                    viewProfileFragment?.finishUnmatchingOrBlocking()
                }
                getString(R.string.speed_dating_incoming_request) -> {
                    // The user is removed from the list before the request screen closes.
                    speedDatingListViewModel.removeVisibleUser(userId)
                    speedDatingIncomingRequestFragment?.close()
                }
            }
        }
    }

    // -------------------------------------------------------------------------------
    // Report
    // -------------------------------------------------------------------------------

    override fun closeReport() {
        hideKeyboard(this)
        reportBottomSheetBehavior?.close()
        // The tab bar is shown again only on the home and chat list destinations.
        when (navController.currentDestination?.label) {
            getString(R.string.tab_bar_label_home), getString(R.string.tab_bar_label_chat_list) -> {
                showTabBar()
            }
        }
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun openReport(userId: String, matched: Boolean, unmatch: Boolean, isReportingFromVideo: Boolean, admirerToBlock: PotentialMatch?, isArchived: Boolean) {
        Timber.e("MiraPebble openReport $userId")
        // Pan mode is used while the report sheet is open, and closeReport switches back to resize
        // mode.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        reportFragment.setOtherUserId(userId)
        reportFragment.setArchived(isArchived)
        reportFragment.setMatched(matched)
        reportFragment.setUnmatch(unmatch)
        reportFragment.setReportingFromVideoChat(isReportingFromVideo)
        reportFragment.setAdmirerToBlock(admirerToBlock)
        // The report fragment is reused between openings, so its page, reason text and selected
        // reason are reset each time.
        reportFragment.binding.mainPageGroup.visibility = View.VISIBLE
        reportFragment.binding.reportSubmitted.root.visibility = View.GONE
        reportFragment.binding.reasonEditText.setText("")
        reportFragment.binding.radioGroup.check(R.id.inappropriateBio)
        // The container is made visible before the bottom sheet is opened.
        binding?.reportContainer?.visibility = View.VISIBLE
        binding?.reportScroll?.let { reportBottomSheetBehavior?.open(it) }
    }

    // -------------------------------------------------------------------------------
    // Timer
    // -------------------------------------------------------------------------------

    override fun cancelTimer(match: MatchProfile) {
        // Cancels any pending expiry for this match and drops its entry. A match with no timer is
        // ignored.
        if (presenter.getMapOfTimers().containsKey(match)) {
            val timer = presenter.getMapOfTimers()[match]
            timer?.cancel()
            presenter.getMapOfTimers().remove(match)
        }
    }

    override fun addExpirationTimerToNewMatch(match: MatchProfile) {
        val calendar = Calendar.getInstance()
        calendar.time = match.matchedAt

        // Seven days are added as 168 hours. For a match made 2 days ago, the delay below is 5
        // days, about 432,000,000 ms. Timer.schedule rejects a negative delay, so matchedAt is
        // expected to be less than seven days old.
        calendar.add(Calendar.HOUR, 24 * 7) // expiration is in 7 days
        val futureDate: Date = calendar.time

        futureDate?.let {
            val timeBetweenMatchTimeAndExpirationDate = futureDate.time - Date().time

            // The task runs on this Timer's own background thread, not the main thread.
            val timerTask = object : TimerTask() {
                override fun run() {
                    removeMatchFromChatList(match)
                }
            }

            // Each match gets its own Timer, stored under the match so cancelTimer can find it
            // later.
            val timer = Timer()
            timer.schedule(timerTask, timeBetweenMatchTimeAndExpirationDate)
            presenter.getMapOfTimers()[match] = timer
        }
    }

    // -------------------------------------------------------------------------------
    // Purchases
    // -------------------------------------------------------------------------------

    override fun onPremiumPurchaseSuccess(fromCheckPurchase: Boolean) {
        // homeFragment is read once into a local, so all three calls below go to the same
        // instance.
        val homeFragment = this.homeFragment
        homeFragment?.hideOutOfDailySwipesFragment(true)
        homeFragment?.setShouldShowOutOfDailySwipes(false)
        homeFragment?.invalidatePremium()
        // A call that comes from the purchase check does not start another check.
        if (!fromCheckPurchase) {
            checkPurchasesMade()
        }
    }

    override fun getChatChannel(): PrivateChannel? {
        return chatChannel
    }

    override fun openBoostsPaywall(gender: Gender) {
        Analytics.track("boosts_paywall_view")
        boostsPaywallFragment.setSuccess(false)
        // The activity's billing connection stays ended while the paywall is open, and
        // closeBoostPaywall restarts it.
        billingManager?.endConnection()
        boostsPaywallFragment.setGender(gender)
        boostsPaywallFragment.getPremiumBalance()
        boostsPaywallFragment.setCount()
        binding?.boostPaywallContainer?.visibility = View.VISIBLE
        boostsPaywallFragment.setBillingMangr()
        binding?.boostPaywallScroll?.let { boostsPaywallBottomSheetBehavior?.open(it) }
    }

    /**
     * The state is handed to the paywall before it opens. The user, gender and media are kept so
     * closeBoostPaywall can reopen the action sheet with them.
     */
    override fun openBoostsPaywall(gender: Gender, potentialMatch: PotentialMatch, media: CommentModalMedia?, actionSheetState: ActionSheetState) {
        boostsPaywallFragment.setActionSheetState(actionSheetState)
        openBoostsPaywall(gender)
        otherUser = potentialMatch
        usersGender = gender
        commentMedia = media
    }
}
