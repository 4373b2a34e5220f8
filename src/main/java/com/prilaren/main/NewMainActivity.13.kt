/*
 * Hosts the main navigation screen and acts as the single callback target for many child screens,
 * sending each call to the fragment that matches the nav controller's current destination label,
 * or to one of its bottom sheets. Three sheets are managed: a Compose modal sheet for boost
 * purchasing, tracked by composeBottomSheetIsExpanded and shown through vm.addShowBottomSheet then
 * modalSheetState; an action sheet; and an event ticket sheet, both driven by BottomSheetBehavior.
 * The lateinit fields must be assigned before any callback runs, or Kotlin throws
 * UninitializedPropertyAccessException. Support dialogs are built from the cached user and premium
 * state, with empty and non-premium fallbacks.
 */
package com.prilaren.main

import android.view.View
import androidx.compose.material.ModalBottomSheetState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.clevertap.android.sdk.CTInboxListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.toSimpleUser
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.billing.BillingInteractor
import com.prilaren.boost.BoostPurchasingViewModel
import com.prilaren.boost.paywall.BoostPaywallViewModel
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.BoostScreen
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.events.eventTicket.EventTicketFragment
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.home.HomeViewModel
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.settings.DeleteAccountInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class NewMainActivity : FragmentActivity(), MainPresenter.View, BillingInteractor, MainInteractor, ActionSheetInteractor, NotesBoostsPaywallInteractor, EditProfileInteractor, ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener, DeleteAccountInteractor, CoachMarkPermissionInteractor, CTInboxListener {

    /**
     * Holds the show-bottom-sheet state that gates every Compose sheet open and close.
     */
    lateinit var vm: MainViewModel

    /**
     * A null model reads as not premium in both support flows.
     */
    private var premiumModel: PremiumBalanceModel? = null

    /**
     * When null, the support flows substitute an empty simple user.
     */
    private var user: User? = null

    /**
     * Every use goes through a safe call, so event ticket view changes are skipped while this is
     * null.
     */
    var binding: ActivityNewMainBinding? = null

    // Navigation
    lateinit var navController: NavController
    /**
     * Runs the suspending show and hide calls on modalSheetState.
     */
    lateinit var coroutineScope: CoroutineScope
    /**
     * When null, closeActionSheet skips closing but still updates the tab bar.
     */
    private var actionSheetBottomSheetBehavior: BottomSheetBehavior<View>? = null

    private var eventTicketBottomSheetBehavior: BottomSheetBehavior<View>? = null

    private lateinit var homeViewModel: HomeViewModel

    /**
     * Set true on open; only onComposeBottomSheetIsClosed sets it back to false, not
     * onCloseComposeBottomSheet.
     */
    var composeBottomSheetIsExpanded: Boolean = false

    lateinit var modalSheetState: ModalBottomSheetState

    lateinit var boostPurchasingViewModel: BoostPurchasingViewModel
    lateinit var boostPaywallViewModel: BoostPaywallViewModel

    /**
     * Its view model is checked for a loaded event id before the ticket sheet opens.
     */
    private lateinit var eventTicketFragment: EventTicketFragment

    /**
     * Photos and prompts are fetched again so the paywall reflects the edited profile, then the
     * sheet reopens on the PAYWALL screen.
     */
    override fun reopenBoostPaywallAfterProfileEdit() {
        boostPaywallViewModel.getPhotosAndPrompts()
        openComposeBottomSheet(BoostScreen.PAYWALL)
    }

    /**
     * The flag is set before the view model is asked to show the sheet; the screen is chosen and
     * the sheet shown inside the callback passed to vm.addShowBottomSheet(true), and for any
     * screen other than PAYWALL the user is fetched first.
     */
    override fun openComposeBottomSheet(screen: BoostScreen) {
        composeBottomSheetIsExpanded = true
        Timber.i("billingManager.openComposeBottomSheet composeBottomSheetIsExpanded${composeBottomSheetIsExpanded} screen $screen")
        vm.addShowBottomSheet(true) {
            boostPurchasingViewModel.setScreen(screen)
            if (screen == BoostScreen.PAYWALL) {
                // show() suspends until the sheet animation finishes, so it must run in a
                // coroutine.
                coroutineScope.launch {
                    modalSheetState.show()
                }
            } else {
                whenToRenewViewModel.getUser()
                coroutineScope.launch {
                    modalSheetState.show()
                    delay(100)
                }
                Timber.i("modalSheetState.show() when to renew modalSheetState.isVisible ${modalSheetState.isVisible} ${modalSheetState.targetValue}")
            }
        }
    }

    /**
     * Called once the sheet has closed; resets the boost view model and clears the expanded flag.
     */
    fun onComposeBottomSheetIsClosed() {
        boostPurchasingViewModel.onClose()
        composeBottomSheetIsExpanded = false
    }

    /**
     * Starts the close; the expanded flag stays true until onComposeBottomSheetIsClosed runs.
     */
    fun onCloseComposeBottomSheet() {
        // Hide the sheet first, then drop it from the view model on the UI thread.
        coroutineScope.launch {
            modalSheetState.hide()
            runOnUiThread {
                // An empty callback is passed because closing needs no follow-up screen setup.
                vm.addShowBottomSheet(false) { }
            }
            Timber.i("billingManager.onCloseComposeBottomSheet.2323 composeBottomSheetIsExpanded $composeBottomSheetIsExpanded")
        }
    }

    /**
     * Forwards all seven values unchanged to the preferences screen; nothing happens when that
     * fragment is null.
     */
    override fun onApplyFiltersDataChanged(
        dataType: AdvancedFilteringDataTypes,
        integer: Int?,
        int2: Int?,
        bool1: Boolean?,
        bool2: Boolean?,
        listOfInts: List<Int>?,
        bool3: Boolean?
    ) {
        preferencesFragment?.onDataChanged(dataType, integer, int2, bool1, bool2, listOfInts, bool3)
    }

    override fun setApplyFiltersIconAsset(iconID: Int) {
        preferencesFragment?.setIcon(iconID)
    }

    override fun setApplyFiltersTitleAsset(titleID: Int) {
        preferencesFragment?.setTitle(titleID)
    }

    /**
     * The tab bar is hidden while the keyboard is up only on the three mutual dates destinations,
     * so typing there gets the full height; for example, the keyboard opening on the filtered
     * destination calls hideTabBar, and closing it calls showTabBar. Other destinations and a null
     * destination are left alone.
     */
    override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        if (keyboardVisible) {
            val destination = navController.currentDestination
            if (destination != null) {
                when (destination.label) {
                    getString(R.string.tab_bar_label_mutual_dates),
                    getString(R.string.tab_bar_label_mutual_dates_categories),
                    getString(R.string.tab_bar_label_mutual_dates_filtered),
                    -> {
                        hideTabBar()
                    }
                }
            }
        } else {
            val destination = navController.currentDestination
            if (destination != null) {
                when (destination.label) {
                    getString(R.string.tab_bar_label_mutual_dates),
                    getString(R.string.tab_bar_label_mutual_dates_categories),
                    getString(R.string.tab_bar_label_mutual_dates_filtered),
                    -> {
                        showTabBar()
                    }
                }
            }
        }
    }

    /**
     * Each settings callback below delegates to the settings fragment and does nothing when it is
     * null.
     */
    override fun closeDeleteAccount() {
        settingsFragment?.closeDeleteFlow()
    }

    override fun setPausedOnViewModel() {
        // Marks the account as paused in the home view model so the home screen reflects it.
        homeViewModel.setPauseAccount(true)
    }

    override fun openHome() {
        settingsFragment?.openHome()
    }

    override fun openMutualUpSettings() {
        settingsFragment?.openMutualUpSettings()
    }

    override fun openFilters() {
        settingsFragment?.openFilters(null)
    }

    // Modals
    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog {
        val faq = getListOfPrilaRenFAQArticleIds()
        val simpleUser: SimpleUser = if (user != null && user is User) {
            user?.toSimpleUser() ?: getEmptySimpleUser()
        } else {
            getEmptySimpleUser()
        }
        val isPremium = premiumModel?.enabled ?: false
        val supportRequest = SupportRequest(
            messageId = messageId,
            context = this,
            onCancel = dismissCallback,
            melviNiaHandler = melviNiaHandler,
            user = simpleUser,
            faqList = faq,
            supportFragmentManager = supportFragmentManager,
            isUserPremium = isPremium,
            jiraCode = errorCode,
            jiraDescription = errorMessage
        )
        return getSupportDialog(supportRequest)
    }

    /**
     * Opens the help beacon with a fixed promo code hint, forcing bottom sheet presentation, using
     * the same user and premium fallbacks as getSupportModal.
     */
    override fun contactSupport() {
        val isPremium = premiumModel?.enabled ?: false
        val simpleUser: SimpleUser = if (user != null && user is User) {
            user?.toSimpleUser() ?: getEmptySimpleUser()
        } else {
            getEmptySimpleUser()
        }
        melviNiaHandler.showBeaconHelp(
            isUserPremium = isPremium,
            user = simpleUser,
            context = this,
            doNotUse = false,
            messageHint = "Promo code invalid",
            messageAlertText = null,
            forcePresentBottomSheet = true,
            customContactMethods = null,
            supportFragmentManager = supportFragmentManager
        )
    }

    override fun openEventTicketBottomSheet() {
        // isEmpty() != false is true both for an empty value and for a null one; for example, a
        // null value gives null != false, which is true, so the event id is requested.
        if (eventTicketFragment.vm.eventIdItemImpl.value?.isEmpty() != false) {
            // No event id loaded yet, so request it
            eventTicketFragment.vm.getEventId()
        }
        // The container is made visible before the sheet opens so the behaviour has a visible view
        // to expand.
        binding?.eventTicketContainer?.visibility = View.VISIBLE
        binding?.eventTicketScroll?.let { scroll ->
            eventTicketBottomSheetBehavior?.let { open(it, scroll) }
        }
    }

    override fun closeEventTicketBottomSheet() {
        eventTicketBottomSheetBehavior?.let { close(it) }
    }

    /**
     * Only like history and view profile handle a dislike; like history receives
     * MediaSwipeType.NONE and an empty string, and any other destination ignores the call.
     */
    override fun dislikeFromActionSheet(potentialMatch: PotentialMatch) {
        val destination = navController.currentDestination
        if (destination != null) {
            when (destination.label) {
                getString(R.string.like_history_title) -> likeHistoryFragment?.onDislike(potentialMatch, MediaSwipeType.NONE, "")
                getString(R.string.view_profile) -> viewProfileFragment?.dislikeFromActionSheet(potentialMatch)
            }
        }
    }

    /**
     * Logs the dismissal to Firebase, closes the sheet, then restores the tab bar according to the
     * destination.
     */
    override fun closeActionSheet() {
        Analytics.track(
            eventName = "like_action_sheet_dismiss",
            type = AnalyticsTrackerSelector.FIREBASE,
        )
        actionSheetBottomSheetBehavior?.let { close(it) }
        val destination = navController.currentDestination
        if (destination != null) {
            when (destination.label) {
                getString(R.string.tab_bar_label_home) -> {
                    // On home the tab bar returns only when the home fragment exists and is not
                    // showing more info; with no home fragment nothing changes.
                    if (homeFragment != null) {
                        homeFragment?.setSwipeFragmentScrollable()
                        if (homeFragment?.isShowingMoreInfo() == false) {
                            showTabBar()
                        }
                    }
                }

                getString(R.string.view_profile) -> {
                    // don't show tabBar
                }

                else -> {
                    showTabBar()
                }
            }
        }
    }

    /**
     * Sends the comment modal request to the home, like history or view profile fragment by
     * destination label; other destinations and a null destination ignore it.
     */
    override fun openCommentModal(
        media: CommentModalMedia?,
        gender: Gender,
        state: CommentModalState,
        potentialMatch: PotentialMatch,
    ) {
        val destination = navController.currentDestination
        if (destination != null) {
            when (destination.label) {
                getString(R.string.tab_bar_label_home) -> {
                    homeFragment?.openCommentModal(media, gender, state, potentialMatch)
                }

                getString(R.string.like_history_title) -> {
                    likeHistoryFragment?.openCommentModal(media, gender, state, potentialMatch)
                }

                getString(R.string.view_profile) -> {
                    viewProfileFragment?.openCommentModal(media, gender, state, potentialMatch)
                }
            }
        }
    }

}
