package com.prilaren.newMain

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.google.firebase.messaging.FirebaseMessaging
import com.prilaren.MobileNavigationDirections
import com.prilaren.MutualApplication
import com.prilaren.MutualFirebaseInstanceIDService
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.datesMoved.MutualDatesMovedActivity
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.getGetStreamChatAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.markChatNeedsReloaded
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setEdgeToEdgeScreen
import com.prilaren.library.instagram.ReconnectInstagramInteractor
import com.prilaren.mutualUpSettings.MutualUpSettingsViewModel
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.settings.SettingsViewModel
import com.prilaren.user.UserRepository
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.events.NotificationMessageNewEvent
import io.getstream.chat.android.client.utils.observable.Disposable
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class NewMainActivity : FragmentActivity(),
    NewMainPresenter.View, BillingInteractor, MainInteractor, DatesLoginInteractor,
    ActionSheetInteractor, ReconnectInstagramInteractor, NotesBoostsPaywallInteractor,
    EditProfileInteractor, ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener,
    DeleteAccountInteractor {

    @Inject
    lateinit var userRepo: UserRepository

    private lateinit var navController: NavController
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var mutualUpSettingsViewModel: MutualUpSettingsViewModel

    private var binding: ActivityNewMainBinding? = null

    private var disposables: CompositeDisposable? = null

    override val streamViewModel: ChannelListViewModel
        get() = getStreamChatListViewModel

    @Inject
    @Named("user__id")
    @JvmField
    var signedInUserId = ""

    private var user: User? = null
    private var newMessageEventDisposable: Disposable? = null

    private var swlmBadgeTimerElasped = false

    override var onBackPressAlternative: (() -> Unit)? = null

    // region lifecycle functions

    override fun onStop() {
        super.onStop()
        // The tab bar visibility flag is reset on every stop, whatever page is showing.
        settingsViewModel.hideTabBar = false

        presenter.onStop()
        disposables?.dispose()
    }

    override fun onResume() {
        super.onResume() // Always call the superclass method first
        setEdgeToEdgeScreen(this)

        // The "appLoaded" flag makes this event fire only once, until preferences are cleared.
        if (pref.getBoolean("appLoaded", false).not()) {
            pref.edit().putBoolean("appLoaded", true).apply()
            Analytics.track("app_ready_for_popup")
        }

        navController.currentDestination?.let { destination ->
            val destinationLabel = destination.label
            // Away from the see-who-likes-me tab, the count becomes a pink dot. On that tab the
            // count stays.
            if (destinationLabel != getString(R.string.tab_bar_label_see_who_likes_me)) {
                swlmBadgeTimerElasped = true
                removeSWLMBadgeNumberAndShowPinkDot()
            } else {
                setPersistentSWLMBadgeCount()
            }
        }

        NewMainPresenter.isConnected
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Anything already in the bundle is dropped; super then writes only the framework's own
        // state into the emptied bundle.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        // Stops chat event delivery while paused. listenForNewMessages must be called again to
        // resume it.
        newMessageEventDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        OttoBus.getInstance().unregister(this)
        disconnectFromChat()

        // Cancels every presenter timer so none fires after the activity is gone.
        for ((_, value) in presenter.mapOfTimers) {
            value.cancel()
        }
    }

    override fun onBackPressed() {
        // Any exception thrown while handling back is logged and swallowed, so that back press
        // does nothing.
        try {
            // Pages that handle their own back press return false here
            val shouldContinueBack = navController.currentDestination?.let { destination ->
                when (destination.label) {
                    getString(R.string.tab_bar_label_home) -> {
                        // While the home fragment exists, back never leaves home. It only closes
                        // the more-info view when that is showing.
                        val fragment = homeFragment
                        if (fragment == null) {
                            true
                        } else {
                            if (fragment.isShowingMoreInfo) {
                                fragment.handleMoreInfoVisibility()
                            }
                            false
                        }
                    }

                    getString(R.string.admirer_filters_tab_string) -> {
                        showTabBar()
                        admirerFiltersFrag?.finish()
                        false
                    }

                    // These pages consume back entirely. The last two are matched by literal label
                    // rather than a string resource.
                    getString(R.string.speed_dating_been_accepted_request),
                    getString(R.string.speed_dating_been_declined_request),
                    getString(R.string.speed_dating_decline_request),
                    getString(R.string.speed_dating_incoming_request),
                    getString(R.string.speed_dating_waiting_room),
                    getString(R.string.speed_dating_continue_conversation),
                    "It's Mutual",
                    "Dates Purchase Complete" -> false

                    getString(R.string.chat_chat_page_title) -> {
                        chatFragment?.finish()
                        false
                    }

                    getString(R.string.speed_dating_list) -> {
                        speedDatingListFragment?.finish()
                        false
                    }

                    else -> true
                }
            } ?: true

            // Second pass: restore tab bar and badge state for the page being left, then let the
            // framework pop it.
            if (shouldContinueBack) {
                navController.currentDestination?.let { destination ->
                    when (destination.label) {
                        "Interests" -> onBackPressAlternative?.invoke()

                        getString(R.string.premium_settings_title_premium) -> {
                            // The premium-settings tab sits at menu index 4 when "show_dates" is
                            // set and at 3 otherwise.
                            if (pref.getBoolean("show_dates", false)) {
                                binding?.navView?.menu?.getItem(4)?.isChecked = true
                            } else {
                                binding?.navView?.menu?.getItem(3)?.isChecked = true
                            }
                            resetDatesViewModels()
                            showTabBar()
                            removeSWLMBadgeNumberAndShowPinkDot()
                            mutualUpSettingsViewModel.whiteHeaderShowing = false
                        }

                        // Leaving the chat page flags chat for reload. Leaving the archive does
                        // not.
                        getString(R.string.chat_chat_page_title) -> onChatBackPressed(true)

                        getString(R.string.tab_bar_label_archive) -> onChatBackPressed(false)

                        getString(R.string.settings_settings_title),
                        getString(R.string.tab_bar_label_preferences),
                        getString(R.string.tab_bar_label_notification_settings) -> {
                            if (pref.getBoolean("show_dates", false)) {
                                binding?.navView?.menu?.getItem(4)?.isChecked = true
                            } else {
                                binding?.navView?.menu?.getItem(3)?.isChecked = true
                            }
                            resetDatesViewModels()
                            showTabBar()
                            removeSWLMBadgeNumberAndShowPinkDot()
                        }

                        getString(R.string.notification_settings_dates_section_header),
                        getString(R.string.tab_bar_label_mutual_dates_categories),
                        getString(R.string.tab_bar_label_mutual_dates_filtered) -> {
                            showTabBar()
                            removeSWLMBadgeNumberAndShowPinkDot()
                        }

                        getString(R.string.tab_bar_label_see_who_likes_me) -> resetTabs(true)

                        else -> resetTabs()
                    }

                    // The back stack is popped only after the tab state above has been adjusted.
                    super.onBackPressed()

                    // Checked after the pop, so this reacts to the destination being returned to.
                    if (navController.currentDestination?.label == getString(R.string.tab_bar_label_home)) {
                        setLightNavView(false)
                        setDarkStatusBar(this)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // endregion

    // region helpers

    private fun shouldLoadLegacyChat(): Boolean {
        // Example: A/B test enabled but no "get_stream_token_2" stored gives true, so legacy chat
        // loads.
        val hasGetStreamToken = pref.getString("get_stream_token_2", null) != null
        return !getGetStreamChatAbTestEnabled(pref) || !hasGetStreamToken
    }

    private fun markSpeedDatingVisited() {
        presenter.markSpeedDatingVisited()
        // Hides the dates badge immediately rather than waiting for the presenter.
        binding?.navView?.getBadge(R.id.navigation_dates)?.isVisible = false
    }

    private fun openSpeedDating() {
        navController.navigate(MobileNavigationDirections.actionGlobalNavigationSpeedDating())
        setDarkStatusBar(this)
        setLightNavView(false)
        markSpeedDatingVisited()
    }

    private fun openMutualDatesMoved() {
        val intent = Intent(this, MutualDatesMovedActivity::class.java)
        startActivity(intent)
    }

    private fun showCantOpenLinkError(message: String) {
        presenter.onError(R.string.error_cant_open_url, null, message)
    }

    override fun listenForNewMessages() {
        // Drops any earlier subscription first, so at most one listener is active.
        newMessageEventDisposable?.dispose()

        // If the chat client is null, nothing is subscribed and the handle becomes null.
        newMessageEventDisposable = MutualApplication.client?.subscribeFor(
            NewMessageEvent::class.java,
            NotificationMessageNewEvent::class.java
        ) { event ->
            when (event) {
                is NewMessageEvent -> {
                    // Only "messaging" channels count. Here the sender's id identifies the match.
                    if (event.channelType == "messaging") {
                        validateNewMessageHasntBeenRead(event.user.id)
                    }
                }

                is NotificationMessageNewEvent -> {
                    if (event.channelType == "messaging") {
                        // This event carries no sender id to use, so the match id comes from the
                        // channel mapped against the current stream user.
                        validateNewMessageHasntBeenRead(
                            event.channel.toMatchProfile(NewMainPresenter.getStreamUser).id
                        )
                    }
                }
            }
        }
    }

    private fun subscribeToUser() {
        // The user fetch blocks, so it runs on the IO scheduler. The token update happens only on
        // a successful response.
        Single.fromCallable {
            val response = userRepo.getUserV2(signedInUserId)
            if (response is Response.Success) {
                user = response.data
                Timber.i(
                    "sendReceiptBug NewMainActivity subscribeToUser user Account Status id ${user?.acctStatusId}" +
                            ", is New ${user?.acctStatusId == AccountStatusEnum.NEW.num}" +
                            ", is active ${user?.acctStatusId == AccountStatusEnum.ACTIVE.num}"
                )
                // The Firebase task callback runs on the main thread. It reads the stored user at
                // that time.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        task.result?.let { token ->
                            user?.let { currentUser ->
                                MutualFirebaseInstanceIDService.updateToken(
                                    currentUser.id,
                                    token,
                                    pref,
                                    ::updateFCMToken
                                )
                            }
                        }
                    }
                }
            }
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe()
    }

    /**
     * Handed to updateToken as the upload step. On success the handler receives the device token
     * that was sent, and on failure the error is passed through unchanged.
     */
    private fun updateFCMToken(
        userDevice: UserDevice,
        successHandler: (String) -> Unit,
        failHandler: (Throwable) -> Unit
    ) {
        Single.fromCallable { miscRepo.authDevice(userDevice) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { successHandler(userDevice.token) },
                { error -> failHandler(error) }
            )
    }

    override fun openChatAndCancelNotifications() {
        navController.navigate(R.id.navigation_chat)
        // Opening chat clears every pending notification, not just chat ones.
        cancelAllNotifications()
    }

    private fun onChatBackPressed(shouldReloadChat: Boolean) {
        // Menu index 2 is re-selected when returning from chat or the archive.
        binding?.navView?.menu?.getItem(2)?.isChecked = true
        resetDatesViewModels()
        showTabBar()
        removeSWLMBadgeNumberAndShowPinkDot()
        if (shouldReloadChat) {
            markChatNeedsReloaded(pref)
        }
    }

    // endregion
}
