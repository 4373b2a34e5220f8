/*
 * Hosts the main navigation screen and serves as the shared interactor for many features, so
 * fragments reach navigation, badges, chat and billing through it. Back presses are routed by the
 * label of the current navigation destination. Each screen either handles the press itself or lets
 * the activity do cleanup for that screen before the stack is popped. On resume it processes
 * extras, a pending marketing promotion and the see-who-likes-me badge, while subscribeToUser
 * loads the signed-in user and then registers the FCM token through updateFCMToken. Chat
 * subscriptions and receivers are torn down in onPause, onStop and onDestroy.
 */
package com.prilaren.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import com.clevertap.android.sdk.CTInboxListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.MobileNavigationDirections
import com.prilaren.MutualApplication
import com.prilaren.MutualFirebaseInstanceIDService
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.addDeepLinkExtras
import com.prilaren.billing.BillingInteractor
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.SpeedDatingDeepLinks
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.isOpen
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.mutualUpSettings.MutualUpSettingsViewModel
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.settings.SettingsViewModel
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.events.NotificationMessageNewEvent
import io.getstream.chat.android.client.utils.observable.Disposable
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class NewMainActivity : FragmentActivity(), MainPresenter.View, BillingInteractor, MainInteractor,
    ActionSheetInteractor, NotesBoostsPaywallInteractor,
    EditProfileInteractor, ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener,
    DeleteAccountInteractor, CoachMarkPermissionInteractor, CTInboxListener {

    lateinit var navController: NavController

    companion object {
        /**
         * Starts this activity as the root of a fresh task. CLEAR_TASK combined with NEW_TASK
         * removes every activity already in the task, and NEW_TASK also lets a context that is not
         * an activity start it. Deep link extras from intentWithExtras are copied onto the new
         * intent before launch.
         */
        fun startFirstTimeUserFlow(context: Context, intentWithExtras: Intent){
            var intent = Intent(context, NewMainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            addDeepLinkExtras(intent, intentWithExtras)
            context.startActivity(intent)
        }
    }

    /**
     * Invoked on a back press only when the current destination's label is "Interests". While it
     * is null, back on that screen still pops the stack but runs no extra action.
     */
    override var onBackPressAlternative: (() -> Unit)? = null
    private var disposables : CompositeDisposable?=null
    private var eventTicketBottomSheetBehavior: BottomSheetBehavior<*>?=null
    /**
     * Handle for the chat event subscription. It is replaced in listenForNewMessages and disposed
     * in onPause, so new-message badges stop updating while the activity is paused.
     */
    private var newMessageEventDisposable : Disposable?=null
    private var newNoteReceiver: BroadcastReceiver?=null

    /**
     * Filled by injection under the "user__id" name. subscribeToUser reads it to load the
     * signed-in user, so injection must happen before that call.
     */
    @Inject
    @JvmField
    @field:Named("user__id")
    var signedInUserId: String = ""

    /**
     * Set once the activity resumes on any screen other than see-who-likes-me, at the same moment
     * the badge number is swapped for a dot.
     */
    private var swlmBadgeTimerElasped : Boolean = false
    /**
     * Guards the marketing promotion check in onResume, so a resume while this is true does not
     * start a second check.
     */
    private var isCheckingPremiumPromotion: Boolean = false

    private lateinit var settingsViewModel: SettingsViewModel

    private lateinit var mutualUpSettingsViewModel: MutualUpSettingsViewModel

    /**
     * Last user loaded by subscribeToUser; null until the first successful load.
     */
    private var user: User?=null

    /**
     * Reports the message through the presenter with the fixed can't-open-url string resource and
     * null as the second argument.
     */
    private fun showCantOpenLinkError(message : String) {
        presenter.onError(R.string.error_cant_open_url, null, message)
    }

    override fun getStreamViewModel(): ChannelListViewModel {
        return getStreamChatListViewModel
    }

    /**
     * Disposing any earlier subscription first keeps exactly one listener alive, so repeated calls
     * do not count a message twice. Only channels of type "messaging" touch the badge. A
     * NewMessageEvent is keyed by its sender's user id, while a NotificationMessageNewEvent is
     * mapped to a match profile against MainPresenter.getStreamUser and keyed by its connectionId.
     */
    override fun listenForNewMessages() {
        newMessageEventDisposable?.dispose()

        newMessageEventDisposable = MutualApplication.client?.subscribeFor(NewMessageEvent::class.java, NotificationMessageNewEvent::class.java) {event : ChatEvent ->
            if (event is NewMessageEvent && event.channelType=="messaging") {
                increaseChatBadgeIfMessageHasNotBeenRead(event.user.id)
            } else if (event is NotificationMessageNewEvent && event.channelType=="messaging"){
                val matchProfile = event.channel.toMatchProfile(MainPresenter.getStreamUser)
                increaseChatBadgeIfMessageHasNotBeenRead(matchProfile.connectionId)
            }
        }
    }

    /**
     * Works in two phases. First, the label of the current destination decides whether the screen
     * consumes the press (false) or the default pop should run (true). For example, on the home
     * tab with its fragment present, an open more-info panel is collapsed, and either way the
     * press never leaves home. Any exception is logged and the press is dropped.
     */
    override fun onBackPressed() {
        try {

            // Labels are matched against string resources and literal titles, so renaming a
            // destination label in the navigation graph silently changes which branch runs.
            val currentLabel = navController.currentDestination?.label
            val defaultOnBackPressed: Boolean = when (currentLabel) {
                getString(R.string.annual_report_account_view_title) -> {
                    false
                }
                getString(R.string.tab_bar_label_home) -> {
                    val homeFragment = getHomeFragment()
                    if (homeFragment == null) {
                        true
                    } else {
                        if (homeFragment.isShowingMoreInfo) {
                            homeFragment.handleMoreInfoVisibility()
                        }
                        false
                    }
                }
                getString(R.string.like_history_title) -> {
                    getLikeHistoryFragment()?.close()
                    false
                }
                getString(R.string.admirer_filters_tab_string) -> {
                    showTabBar()
                    getAdmirerFiltersFrag()?.finish()
                    false
                }

                // These speed dating and match screens consume the press here without any action,
                // so the activity neither pops nor cleans up for them.
                getString(R.string.speed_dating_been_accepted_request),
                getString(R.string.speed_dating_been_declined_request),
                getString(R.string.speed_dating_decline_request),
                getString(R.string.speed_dating_incoming_request),
                getString(R.string.speed_dating_waiting_room),
                getString(R.string.speed_dating_continue_conversation),
                "It's Mutual",
                "Dates Purchase Complete" -> {
                    false
                }

                // When the ticket bottom sheet is open, it is closed first. A second press then
                // closes the events screen.
                getString(R.string.events_title) -> {
                    val eventsFragment = getEventsFragment()
                    if (eventTicketBottomSheetBehavior?.isOpen() == true) {
                        closeEventTicketBottomSheet()
                    } else {
                        eventsFragment?.close()
                    }
                    false
                }
                getString(R.string.chat_chat_page_title) -> {
                    getChatFragment()?.finish()
                    false
                }
                getString(R.string.speed_dating_list) -> {
                    getSpeedDatingListFragment()?.finish()
                    false
                }
                getString(R.string.upload_photo_title) -> {
                    getUploadPhotoFragment()?.finish()
                    false
                }
                // View profile consumes the press only while its more-info section is showing;
                // otherwise the stack is popped normally.
                getString(R.string.view_profile) -> {
                    val viewProfileFragment = getViewProfileFragment()
                    if (viewProfileFragment?.moreInfoIsShowing == true) {
                        viewProfileFragment.onBackPress()
                        false
                    } else {
                        true
                    }
                }
                else -> true
            }

            // Second phase: cleanup keyed on the screen being left runs before super.onBackPressed
            // pops it, because after the pop currentDestination already names the screen below.
            if (defaultOnBackPressed) {
                val currentDestination = navController.currentDestination
                if (currentDestination != null) {
                    when (currentDestination.label) {
                        "Interests" -> {
                            onBackPressAlternative?.invoke()
                        }
                        getString(R.string.premium_settings_title_premium) -> {
                            showTabBar()
                            removeSWLMBadgeNumberAndShowPinkDot()
                            mutualUpSettingsViewModel.whiteHeaderShowing = false
                        }
                        getString(R.string.chat_chat_page_title) -> {
                            onChatBackPressed(true)
                        }
                        getString(R.string.tab_bar_label_archive) -> {
                            //custom back, not resetTabs
                            onChatBackPressed(false)
                        }
                        getString(R.string.settings_settings_title),
                        getString(R.string.tab_bar_label_preferences),
                        getString(R.string.tab_bar_label_notification_settings) -> {
                            showTabBar()
                            removeSWLMBadgeNumberAndShowPinkDot()
                        }
                        getString(R.string.notification_settings_dates_section_header),
                        getString(R.string.tab_bar_label_mutual_dates_categories),
                        getString(R.string.tab_bar_label_mutual_dates_filtered) -> {
                            showTabBar()
                            removeSWLMBadgeNumberAndShowPinkDot()
                        }
                        // Leaving see-who-likes-me calls resetTabs with true, and every unlisted
                        // screen falls through to resetTabs with its default argument.
                        getString(R.string.tab_bar_label_see_who_likes_me) -> {
                            resetTabs(true)
                        }
                        else -> {
                            resetTabs()
                        }
                    }
                    // After the pop, the new destination is checked. Returning to home restores
                    // the dark status bar and the non-light navigation view.
                    super.onBackPressed()
                    //handle on returning to a fragment
                    when (navController.currentDestination?.label) {
                        getString(R.string.tab_bar_label_home) -> {
                            setLightNavView(false, "newMain.home.onBack")
                            setDarkStatusBar(sourceFrom = "newMain.home.onBack")
                        }
                    }
                }
            }
        }catch(e:Exception){
            Timber.e(e)
        }
    }

    /**
     * Opens speed dating with no deep link and no preselected category. It then restyles the
     * status and navigation bars for that screen and records the visit.
     */
    private fun openSpeedDating() {
        navController.navigate(
            MobileNavigationDirections.actionGlobalNavigationSpeedDating(
                deepLink = SpeedDatingDeepLinks.NONE,
                selectedCategoryId = null
            )
        )
        setDarkStatusBar(sourceFrom = "NewMainActivty.openSpeedDating")
        setLightNavView(false, source = "NewMainActivty.openSpeedDating")
        setNavBarDark()
        markSpeedDatingVisited()
    }

    /**
     * Loads the user on the IO scheduler and handles the result on UI. On success the user is
     * cached and the FCM token is requested. When that request succeeds with a non-null token,
     * updateToken receives it along with updateFCMToken as the sender.
     * getFiltersToCheckSearchByStateValidity runs after every result, whether success or error.
     */
    private fun subscribeToUser() {
        Single.fromCallable { userRepo.getUserV2(signedInUserId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { it ->
                when (it) {
                    is Response.Success -> {
                        user = it.data
                        Timber.d("distanceBug stateCode ${user?.stateCode} adminArea ${user?.adminArea}")
                        val acctStatusId = user?.acctStatusId
                        val isNewUser = user?.acctStatusId == AccountStatusEnum.NEW.num
                        val isActiveUser = user?.acctStatusId == AccountStatusEnum.ACTIVE.num
                        Timber.i("sendReceiptBug NewMainActivity subscribeToUser user " +
                                "Account Status id $acctStatusId, is New $isNewUser, is active $isActiveUser")

                        // The completion listener reads the user field when the task finishes, not
                        // a value captured at this point.
                        FirebaseMessaging.getInstance().token
                            .addOnCompleteListener {
                                if (it.isSuccessful){
                                    val fcmToken = it.result
                                    if (fcmToken != null) {
                                        user?.let { currentUser ->
                                            MutualFirebaseInstanceIDService.updateToken(
                                                userId = currentUser.id,
                                                token = fcmToken,
                                                pref = getPref(),
                                                ::updateFCMToken
                                            )
                                        }
                                    }
                                }
                            }
                    }
                    is Response.Error -> {
                    }
                }
                getFiltersToCheckSearchByStateValidity()
            }
    }

    /**
     * Sends the device through miscRepo.authDevice on IO and ignores the returned value. On
     * success, successHandler receives the device's own token; any thrown error goes to
     * failHandler. Both run on the UI scheduler.
     */
    internal fun updateFCMToken(userDevice: UserDevice, successHandler: (String) -> Unit, failHandler: (Throwable) -> Unit) {
        Single.fromCallable { miscRepo.authDevice(userDevice) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { successHandler(userDevice.token) },
                { throwable -> failHandler(throwable) }
            )
    }

    /**
     * Clearing the hide flag leaves the tab bar visible when the activity comes back. The note
     * receiver is unregistered here, so it has to be registered again on a later start to keep
     * receiving.
     */
    override fun onStop() {
        super.onStop()
        settingsViewModel.setHideTabBar(false)
        presenter.onStop()

        disposables?.dispose()

        newNoteReceiver?.let{
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
    }

    /**
     * Runs on every resume, so each of these steps repeats whenever the user returns from another
     * activity or app.
     */
    override fun onResume() {
        super.onResume()
        handleAppLoaded()
        handleExtras()

        //apply marketing premium promo if user meets requirements
        if (getPref().getString("marketing_premium_promo_event_name", "").isNotNullOrEmpty() && !isCheckingPremiumPromotion) {
            isCheckingPremiumPromotion = true
            applyMarketingPremiumPromoIfAppropriate()
        }
        Timber.d("appsFlyerDebugging eventName: ${getPref().getString("marketing_premium_promo_event_name", "")} isCheckingPremiumPromotion $isCheckingPremiumPromotion")

        reloadSpeedDating()

        // On any screen except see-who-likes-me, the badge number is dropped in favour of a pink
        // dot; on that screen the count is kept persistent instead. Nothing happens when there is
        // no current destination yet.
        navController.currentDestination?.let { currentDestination ->
            if (currentDestination.label != getString(R.string.tab_bar_label_see_who_likes_me)) {
                swlmBadgeTimerElasped = true
                removeSWLMBadgeNumberAndShowPinkDot()
            } else {
                setPersistentSWLMBadgeCount()
            }
        }

        MainPresenter.isConnected()
    }

    override fun openChatAndCancelNotifications() {
        navController.navigate(R.id.navigation_chat)
        cancelAllNotifications()
    }

    /**
     * Any entries already in outState are removed before super writes the activity's own state
     * into the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    /**
     * Only the chat event subscription ends here, so listenForNewMessages has to run again to
     * resume badge updates.
     */
    override fun onPause() {
        super.onPause()
        newMessageEventDisposable?.dispose()
    }

    /**
     * Unregisters from the Otto bus and disconnects from chat, so bus events are no longer
     * delivered to this destroyed instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        OttoBus.instance.unregister(this)
        disconnectFromChat()
    }
}
