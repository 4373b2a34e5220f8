/*
 * Routes an incoming launch Intent to the right screen or action inside the main activity. The
 * activity holds a NavController, a binding, a MutualUp settings view model and a flag.
 * handleExtras reads the Intent's extras in a fixed order: a match to open in chat, a push type
 * sent through one large when, a deeplink string, several dates extras, a shared-profile link and
 * a promo code. Each extra is removed once handled, so running handleExtras again on the same
 * Intent does not repeat that step. navController and mutualUpSettingsViewModel are lateinit and
 * must be assigned before handleExtras runs.
 */
package com.prilaren.main

import android.content.Intent
import android.os.Build
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import com.clevertap.android.sdk.CTInboxListener
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.account.SettingsAction
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.billing.BillingInteractor
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.SDDeeplink
import com.prilaren.dataobjects.SpeedDatingDeepLinks
import com.prilaren.dataobjects.VideoChatDeepLink
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.mutualUpSettings.MutualUpSettingsViewModel
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.openAnswerCallScreen
import com.prilaren.openDatesMoved
import com.prilaren.settings.DeleteAccountInteractor
import timber.log.Timber

/**
 * Implements the presenter's View, many interactor interfaces and CleverTap's CTInboxListener, so
 * other screens and the presenter can call back into this one activity.
 */
class NewMainActivity : FragmentActivity(), MainPresenter.View, BillingInteractor,
    MainInteractor,
    ActionSheetInteractor, NotesBoostsPaywallInteractor, EditProfileInteractor,
    ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener,
    DeleteAccountInteractor,
    CoachMarkPermissionInteractor, CTInboxListener {

    /**
     * The public constants are the push_type values matched by the when in handleExtras, plus the
     * match extra keys; the private ones are extra keys read only by handleExtras.
     */
    companion object {
        /**
         * Key of the string extra whose value picks the branch of the push-type when; it is read
         * once up front and removed just before dispatch.
         */
        const val EXTRA_PUSH_TYPE = "push_type"

        /**
         * When present, this extra sets the chat list's match user id and, unless the push type is
         * NOTE_RECEIVED, opens chat.
         */
        const val EXTRA_MATCH_USER_ID = "match_user_id"
        /**
         * Read only when EXTRA_MATCH_USER_ID is also present; on its own it is ignored.
         */
        const val EXTRA_MATCH_ID = "match_id"

        /**
         * Unlike most push types this one does not navigate: it sends INTENT_ACTION_NOTE as a
         * local broadcast, sets shouldGoToSWLM, and stops a match extra from opening chat.
         */
        const val NOTE_RECEIVED = "note_received"
        const val ACCOUNT_SETTINGS = "account_settings"
        const val MUTUAL_UP_SETTINGS = "mutual_up_settings"
        const val MUTUAL_UP_PAYWALL = "mutual_up_paywall"
        const val MUTUAL_UP_NOTES_PAYWALL = "notes_paywall"
        const val MUTUAL_UP_BOOSTS_PAYWALL = "boosts_paywall"
        const val REDEEM_CODE = "redeem_code"
        const val PROMO_CODE = "promo_code"
        const val CHAT_TAB = "chat_tab"
        const val SEE_WHO_LIKES_ME_TAB = "see_who_likes_me_tab"
        const val SETTINGS_TAB = "settings_tab"
        const val VERIFY_IDENTITY = "verify_identity"
        const val EDIT_PROFILE = "edit_profile"
        const val MY_PROFILE = "my_profile"
        const val INCOMING_VIDEO_CALL = "incoming_video_call"
        const val PROFILE_BOOST = "profile_boost"
        const val SUBSCRIPTION_RENEWED = "subscription_renewed"

        const val SUBSCRIPTION_HOLD = "subscription_hold"

        /**
         * Besides showing its message, SUBSCRIPTION_LOST resets a stored purchase-logged flag to
         * false.
         */
        const val SUBSCRIPTION_LOST = "subscription_lost"

        const val SPEED_DATING = "speed_dating"
        /**
         * SPEED_DATING_REQUEST and SPEED_DATING_ACCEPT also serve as the keys of the Serializable
         * SDDeeplink extras carried with those push types.
         */
        const val SPEED_DATING_REQUEST = "speed_dating_request"
        const val SPEED_DATING_ACCEPT = "speed_dating_accept"

        /**
         * Shared-profile keys: the id alone is not enough, because without an expires-at extra the
         * link is treated as expired or not found.
         */
        private const val EXTRA_SHARED_PROFILE_ID = "shared_profile_id"
        private const val EXTRA_SHARED_PROFILE_EXPIRES_AT = "shared_profile_expires_at"
        private const val EXTRA_SHARED_FROM_SELF = "shared_from_self"
        private const val EXTRA_SHARED_UUID = "shared_uuid"
        private const val EXTRA_PROMO_CODE = "promocode"
        private const val EXTRA_DEEPLINK = "deeplink"
        private const val EXTRA_CALL_ID = "call_id"
        /**
         * Only the presence of this extra matters; its value is never read, it just opens the
         * dates screen.
         */
        private const val EXTRA_DATES_MAIN_FILTER_CATEGORY_ID = "categoryID"
        private const val EXTRA_DATE_ID = "date_id"
        /**
         * Besides being declared as an extra key, this value is matched as a push type in
         * handleExtras.
         */
        private const val EXTRA_DATES_MAIN = "dates_main"
        /**
         * Email links use this key; it is tracked apart from EXTRA_DATE_ID but leads to the same
         * dates screen.
         */
        private const val EXTRA_DATE_ID_EMAIL = "dateId"

        /**
         * Key of a Serializable VideoChatDeepLink, read only for the INCOMING_VIDEO_CALL push
         * type.
         */
        private const val VIDEO_CHAT_DEEPLINK = "video_chat_deep_link"
        /**
         * A push type value, not an extra key; it logs an analytics event and opens the dates
         * screen.
         */
        private const val NEW_DATES_MOVED = "dates_purchases"
    }

    /**
     * Nullable; handleExtras reaches the bottom navigation view through safe calls, so a null
     * binding only skips checking the speed dating tab.
     */
    var binding: ActivityNewMainBinding? = null
    private lateinit var mutualUpSettingsViewModel: MutualUpSettingsViewModel
    /**
     * Late-initialised; any navigate call in handleExtras throws
     * UninitializedPropertyAccessException if it runs before this is assigned.
     */
    lateinit var navController: NavController
    /**
     * Set to true only by the NOTE_RECEIVED branch; handleExtras never reads or clears it.
     */
    private var shouldGoToSWLM = false


    /**
     * Consumes routing extras from the activity's current intent and then navigates, calls the
     * presenter, tracks analytics or starts another screen. Several blocks can fire for one
     * Intent. For example, a push with match_user_id, match_id and push_type chat_tab first sets
     * both ids, then calls openChatAndCancelNotifications, and then also navigates to
     * navigation_chat in the when.
     */
    private fun handleExtras() {
        if (intent.hasExtra(EXTRA_CALL_ID)) {
            intent.getLongExtra(EXTRA_CALL_ID, 0L)
            intent.removeExtra(EXTRA_CALL_ID)
        }
        // Read before the match block, which needs it to decide whether to open chat; it is only
        // removed later, inside let.
        val pushType = intent.getStringExtra(EXTRA_PUSH_TYPE)
        if (intent.hasExtra(EXTRA_MATCH_USER_ID)) {
            val matchUserId = intent.getStringExtra(EXTRA_MATCH_USER_ID)
            intent.removeExtra(EXTRA_MATCH_USER_ID)
            chatListViewModel.setMatchUserId(matchUserId)
            if (intent.hasExtra(EXTRA_MATCH_ID)) {
                val matchId = intent.getStringExtra(EXTRA_MATCH_ID)
                intent.removeExtra(EXTRA_MATCH_ID)
                chatListViewModel.setMatchId(matchId)
            }
            // A note push carries the match but leaves the user where they are; every other push
            // type, including none at all, opens chat.
            if (pushType != NOTE_RECEIVED) {
                openChatAndCancelNotifications()
            }
        }
        // Runs only when push_type is present; an unknown value removes the extra, matches no
        // branch and does nothing else.
        pushType?.let {
            intent.removeExtra(EXTRA_PUSH_TYPE)
            when (it) {
                NOTE_RECEIVED -> {
                    Timber.i("note_received push notification received")
                    // Sent through LocalBroadcastManager, so only receivers registered in this app
                    // process get INTENT_ACTION_NOTE.
                    LocalBroadcastManager.getInstance(applicationContext)
                        .sendBroadcast(Intent("INTENT_ACTION_NOTE"))
                    shouldGoToSWLM = true
                }

                ACCOUNT_SETTINGS -> {
                    Timber.i("Account Settings push notification received")
                    // Settings-related pushes all navigate to navigation_account and pass the
                    // wanted sub-screen as a SettingsAction under the "action" key.
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.SETTINGS)
                    )
                }

                MY_PROFILE -> {
                    Timber.i("My Profile push notification received")
                    // Uses navigateSafe with a generated global action rather than a raw
                    // destination id.
                    navigateSafe(navController,
                        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(true))
                }

                MUTUAL_UP_NOTES_PAYWALL -> {
                    Timber.i("MutualUp notes Paywall push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.MUTUAL_UP_NOTES_PAYWALL)
                    )
                }

                SPEED_DATING -> {
                    Timber.i("speed dating push notification received ")
                    // The button is shown and the tab is checked before openSpeedDating, so the
                    // bottom bar matches the opened screen.
                    showSpeedDatingButton()
                    val menuItem = binding?.navView?.menu?.findItem(R.id.navigation_speed_dating)
                    menuItem?.isChecked = true
                    openSpeedDating()
                }

                SPEED_DATING_REQUEST -> {
                    Timber.i("speed dating request notification received ")
                    if (intent.hasExtra(SPEED_DATING_REQUEST)) {
                        // The typed getSerializableExtra overload exists from API 33. Older
                        // versions use the deprecated untyped call with a safe cast, which yields
                        // null on a wrong type instead of throwing.
                        val sdDeeplink = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getSerializableExtra(
                                SPEED_DATING_REQUEST,
                                SDDeeplink::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra(SPEED_DATING_REQUEST) as? SDDeeplink
                        }
                        // The deeplink may still be null here; it is passed to the speed dating
                        // action together with INCOMING_REQUEST either way.
                        intent.removeExtra(SPEED_DATING_REQUEST)

                        Analytics.track(
                            "speed_dating_request_received",
                            listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.CLEVERTAP)

                         )

                        navigateSafe(
                            navController,
                            MobileNavigationDirections.actionGlobalNavigationSpeedDating(
                                SpeedDatingDeepLinks.INCOMING_REQUEST,
                                sdDeeplink
                            )
                        )
                    }
                }

                SPEED_DATING_ACCEPT -> {
                    Timber.i("speed dating accept push notification received ")
                    // Without the SDDeeplink extra this push type does nothing beyond the log
                    // line.
                    if (intent.hasExtra(SPEED_DATING_ACCEPT)) {
                        val sdDeeplink = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getSerializableExtra(SPEED_DATING_ACCEPT, SDDeeplink::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra(SPEED_DATING_ACCEPT) as? SDDeeplink
                        }
                        intent.removeExtra(SPEED_DATING_ACCEPT)


                        // Same destination as the request case, told apart only by
                        // SpeedDatingDeepLinks.ACCEPT.
                        navigateSafe(
                            navController,
                            MobileNavigationDirections.actionGlobalNavigationSpeedDating(
                                SpeedDatingDeepLinks.ACCEPT,
                                sdDeeplink
                            )
                        )
                    }
                }

                VERIFY_IDENTITY -> {
                    Timber.i("Edit Profile push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.VERIFY_IDENTITY)
                    )
                }

                EDIT_PROFILE -> {
                    Timber.i("Edit Profile push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.EDIT_PROFILE)
                    )
                }

                REDEEM_CODE -> {
                    Timber.i("Redeem Code push notification received")
                    // The code comes from a plain "code" extra, which is not removed here; a null
                    // value is passed on unchanged.
                    val code = intent.getStringExtra("code")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf(
                            "action" to SettingsAction.REDEEM_PROMO_CODE,
                            "code" to code
                        )
                    )
                }

                PROMO_CODE -> {
                    Timber.i("Promo Code push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.PROMO_CODE)
                    )
                }

                MUTUAL_UP_SETTINGS -> {
                    Timber.i("MutualUp Settings push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.MUTUAL_UP)
                    )
                }
                CHAT_TAB -> {
                    Timber.i("chat push notification received")
                    navController.navigate(R.id.navigation_chat)
                }
                SEE_WHO_LIKES_ME_TAB -> {
                    Timber.i("SWLM push notification received")
                    // Goes through navigateToSWLMThroughId rather than calling navController
                    // directly.
                    navigateToSWLMThroughId()
                }
                SETTINGS_TAB -> {
                    Timber.i("Settings push notification received")
                    // Opens the account tab with no action bundle, unlike the settings pushes
                    // above.
                    navController.navigate(R.id.navigation_account)
                }
                PROFILE_BOOST -> {
                    Timber.i("Profile Boost push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.ONE_DAY_BOOST_PAYWALL)
                    )
                }

                MUTUAL_UP_PAYWALL -> {
                    Timber.i("MutualUp Paywall push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.MUTUAL_UP_PAYWALL)
                    )
                }

                MUTUAL_UP_BOOSTS_PAYWALL -> {
                    Timber.i("MutualUp boosts Paywall push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.MUTUAL_UP_BOOSTS_PAYWALL)
                    )
                }

                SUBSCRIPTION_RENEWED -> {
                    Timber.i("Mutual onReceive from subscription renewed")
                    // The subscription pushes only ask the presenter to show a message and do not
                    // navigate.
                    presenter.showSubscriptionRenewedMessage()
                }

                SUBSCRIPTION_HOLD -> {
                    Timber.i("Mutual onReceive from account hold")
                    presenter.showAccountHoldMessage()
                }
                SUBSCRIPTION_LOST -> {
                    Timber.i("Mutual onReceive from subscription lost")
                    // The androidx edit extension applies asynchronously by default, so the flag
                    // is queued for storage before the lost message is shown.
                    pref.edit { putBoolean("has_logged_purchased_event_once_per_purchase", false) }
                    presenter.showSubscriptionLostMessage()
                }

                "subscription_restore" -> {
                    Timber.i("Mutual onReceive from account restore")
                    presenter.showAccountRestoreMessage()
                }

                // The two dates pushes differ only in the analytics event name they log before
                // openDatesMoved.
                NEW_DATES_MOVED -> {
                    Analytics.track("dates_purchases_notification", AnalyticsTrackerSelector.FIREBASE)
                    openDatesMoved(this)
                }

                EXTRA_DATES_MAIN -> {
                    Analytics.track("dates_main_notification", AnalyticsTrackerSelector.FIREBASE)
                    openDatesMoved(this)
                }

                INCOMING_VIDEO_CALL -> {
                    // Answering requires the deeplink; with a missing or wrongly typed extra the
                    // call push is dropped with no further action.
                    if (intent.hasExtra(VIDEO_CHAT_DEEPLINK)) {
                        val deepLink = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getSerializableExtra(
                                VIDEO_CHAT_DEEPLINK,
                                VideoChatDeepLink::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra(VIDEO_CHAT_DEEPLINK) as? VideoChatDeepLink
                        }
                        intent.removeExtra(VIDEO_CHAT_DEEPLINK)
                        deepLink?.let {
                            // Starts the answer screen with applicationContext, passing the
                            // caller, receiver, caller name, match and channel taken from the
                            // deeplink.
                            openAnswerCallScreen(
                                applicationContext,
                                deepLink.callingUserId,
                                deepLink.receivingUserId,
                                deepLink.callingUserName,
                                deepLink.matchId,
                                deepLink.channelName
                            )
                        }
                    }
                }
            }
        }
        // The deeplink string is handled after the push type, so an Intent carrying both runs
        // both; handleDeepLink gets true as its second argument.
        val deeplink = intent.getStringExtra(EXTRA_DEEPLINK)
        deeplink?.let {
            intent.removeExtra(EXTRA_DEEPLINK)
            handleDeepLink(it, true)
        }
        // Dates entry points depend on presence alone: each extra is removed and opens the dates
        // screen, and separate analytics events tell a push apart from an email for date ids.
        if (intent.hasExtra(EXTRA_DATES_MAIN_FILTER_CATEGORY_ID)) {
            intent.removeExtra(EXTRA_DATES_MAIN_FILTER_CATEGORY_ID)
            openDatesMoved(this)
        }
        if (intent.hasExtra(EXTRA_PROMO_CODE)) {
            intent.removeExtra(EXTRA_PROMO_CODE)
            openDatesMoved(this)
        }
        if (intent.hasExtra(EXTRA_DATE_ID)) {
            Analytics.track("dates_detail_notification", AnalyticsTrackerSelector.FIREBASE)
            intent.removeExtra(EXTRA_DATE_ID)
            openDatesMoved(this)
        }
        if (intent.hasExtra(EXTRA_DATE_ID_EMAIL)) {
            Analytics.track("dates_detail_email", AnalyticsTrackerSelector.FIREBASE)
            intent.removeExtra(EXTRA_DATE_ID_EMAIL)
            openDatesMoved(this)
        }
        // The profile id extra is removed last, after whichever branch below runs.
        if (intent.hasExtra(EXTRA_SHARED_PROFILE_ID)) {
            val profileId = intent.getStringExtra(EXTRA_SHARED_PROFILE_ID)
            if (intent.hasExtra(EXTRA_SHARED_PROFILE_EXPIRES_AT)) {
                val expiresAt = intent.getStringExtra(EXTRA_SHARED_PROFILE_EXPIRES_AT)
                intent.removeExtra(EXTRA_SHARED_PROFILE_EXPIRES_AT)

                // fromSelf defaults to false and sharedUUID to an empty string when their extras
                // are missing, and both extras are removed whether or not the link is used.
                val fromSelf = if (intent.hasExtra(EXTRA_SHARED_FROM_SELF)) {
                    intent.getBooleanExtra(EXTRA_SHARED_FROM_SELF, false)
                } else false
                val sharedUUID = if (intent.hasExtra(EXTRA_SHARED_UUID)) {
                    intent.getStringExtra(EXTRA_SHARED_UUID)
                } else ""
                if (intent.hasExtra(EXTRA_SHARED_FROM_SELF)) {
                    intent.removeExtra(EXTRA_SHARED_FROM_SELF)
                }
                if (intent.hasExtra(EXTRA_SHARED_UUID)) {
                    intent.removeExtra(EXTRA_SHARED_UUID)
                }
                // getStringExtra returns null when the stored value is not a String, so a present
                // but non-string id or expiry skips loading without showing the expired message.
                // For example, an expires-at extra stored as a Long gives a null expiresAt, and
                // neither presenter call happens.
                if (profileId != null && expiresAt != null) {
                    val map = hashMapOf<String, Pair<Boolean, Pair<String?, String>>>()
                    map[profileId] = Pair(fromSelf, Pair(sharedUUID, expiresAt))
                    presenter.onLoadSharedProfile(profileId, sharedUUID, expiresAt, fromSelf)
                }
            } else {
                // Reached when the profile id is present but no expiry extra is.
                presenter.onProfileLinkExpiredOrNotFound()
            }

            intent.removeExtra(EXTRA_SHARED_PROFILE_ID)
        }
        if (intent.hasExtra(EXTRA_PROMO_CODE)) {
            Analytics.track(
                "promo_code_deep_link_opened",
                listOf(
                    AnalyticsTrackerSelector.FIREBASE,
                    AnalyticsTrackerSelector.LEANPLUM,
                    AnalyticsTrackerSelector.CLEVERTAP
                )
            )
            val promoCode = intent.getStringExtra(EXTRA_PROMO_CODE)
            intent.removeExtra(EXTRA_PROMO_CODE)
            promoCode?.let {
                mutualUpSettingsViewModel.setPromoCode(it)
                navigateSafe(navController,
                    MobileNavigationDirections.actionGlobalNavigationMutualUpSettings())
            }

        }
    }

}
