package com.prilaren.newMain

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.account.SettingsAction
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.SDDeeplink
import com.prilaren.dataobjects.SpeedDatingDeepLinks
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainViewModel
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseViewModel
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.MyBillingImpl
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.home.HomeViewModel
import com.prilaren.library.instagram.ReconnectInstagramInteractor
import com.prilaren.mutualUpSettings.MutualUpSettingsViewModel
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.settings.SettingsViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The activity itself is the presenter's view and implements each interactor interface listed.
 */
class NewMainActivity : FragmentActivity(), NewMainPresenter.View, BillingInteractor, MainInteractor, DatesLoginInteractor, ActionSheetInteractor, ReconnectInstagramInteractor,
    NotesBoostsPaywallInteractor, EditProfileInteractor, ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener,
    DeleteAccountInteractor {

    /**
     * Assigned only in onStart; reading it before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingManager: MyBillingImpl
    private lateinit var datesMainViewModel: DatesMainViewModel
    private lateinit var disposables: CompositeDisposable
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var mutualUpSettingsViewModel: MutualUpSettingsViewModel
    private lateinit var navController: NavController
    private lateinit var reviewPurchaseViewModel: ReviewPurchaseViewModel
    private lateinit var settingsViewModel: SettingsViewModel
    /**
     * Within this method, set only by the note_received push.
     */
    private var shouldGoToSWLM: Boolean = false

    /**
     * Nullable; every use goes through safe calls, so a null binding skips the menu and badge
     * updates.
     */
    private var binding: ActivityNewMainBinding? = null

    // Routes the push, deeplink, dates and shared-profile extras of the launching intent,
    // then hides the badges on the bottom navigation bar.
    override fun onStart() {
        super.onStart()
        // A new billing manager is created on every start.
        billingManager = MyBillingImpl(this)

        // Only an explicit true hides the bar; a null value counts as false.
        if (settingsViewModel.hideTabBar.value == true) {
            hideTabBar()
        }

        if (homeViewModel.showDatesButton.value == true) {
            showDatesButton()
        }
        // A fresh container is made on every start.
        disposables = CompositeDisposable()

        presenter.onStart()
        presenter.checkNewMessages()
        if (intent.hasExtra("call_id")) {
            val callId = intent.getLongExtra("call_id", 0)
            // Each extra is removed once read because the intent outlives this call and onStart
            // runs again every time the activity returns to the foreground; a kept extra would
            // route the user a second time.
            intent.removeExtra("call_id")
            chatListViewModel.callId = callId
        }
        if (intent.hasExtra("match_user_id")) {
            val matchUserId = intent.getStringExtra("match_user_id")
            intent.removeExtra("match_user_id")
            chatListViewModel.matchUserId = matchUserId
            // match_id is read only when match_user_id is present; if it is alone it stays in the
            // intent.
            if (intent.hasExtra("match_id")) {
                val matchId = intent.getStringExtra("match_id")
                intent.removeExtra("match_id")
                chatListViewModel.matchId = matchId
            }
            openChatAndCancelNotifications()
        }

        // Unknown push types are removed and ignored. Because these blocks run in sequence, an
        // intent with several extras may trigger several navigations, each stacked on the one
        // before.
        intent.getStringExtra("push_type")?.let {
            intent.removeExtra("push_type")
            when (it) {
                "chat_tab" -> {
                    Timber.i("SWLM push notification received")
                    navController.navigate(R.id.navigation_chat)
                }

                "settings_tab" -> {
                    Timber.i("Settings push notification received")
                    navController.navigate(R.id.navigation_account)
                }

                "dates_main" -> {
                    Analytics.track("dates_main_notification", AnalyticsTrackerSelector.FIREBASE)
                    // Whenever speed_dating_enabled is set, every dates entry point opens the
                    // moved screen instead of the dates flow.
                    if (pref.getBoolean("speed_dating_enabled", false)) {
                        openMutualDatesMoved()
                    } else {
                        openDates()
                    }
                }

                "see_who_likes_me_tab" -> {
                    Timber.i("SWLM push notification received")
                    navController.navigate(R.id.navigation_see_who_likes_me)
                }

                "boosts_paywall" -> {
                    Timber.i("MutualUp Paywall push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_BOOSTS_PAYWALL))
                }

                "mutual_up_paywall" -> {
                    Timber.i("MutualUp Paywall push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_PAYWALL))
                }

                "notes_paywall" -> {
                    Timber.i("MutualUp Paywall push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_NOTES_PAYWALL))
                }

                "mutual_up_settings" -> {
                    Timber.i("MutualUp Settings push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP))
                }

                "subscription_renewed" -> {
                    Timber.i("Mutual onReceive from subscription renewed")
                    presenter.showSubscriptionRenewedMessage()
                }

                "subscription_lost" -> {
                    Timber.i("Mutual onReceive from subscription lost")

                    val editor = pref.edit()
                    // Written with apply(), which stores the value without waiting for the disk
                    // write.
                    editor.putBoolean("has_logged_purchased_event_once_per_purchase", false)
                    editor.apply()

                    presenter.showSubscriptionLostMessage()
                }

                "subscription_restore" -> {
                    Timber.i("Mutual onReceive from account restore")
                    presenter.showAccountRestoreMessage()
                }

                "subscription_hold" -> {
                    Timber.i("Mutual onReceive from account hold")
                    presenter.showAccountHoldMessage()
                }

                "speed_dating" -> {
                    Timber.i("speed dating push notification received ")
                    showDatesButton()
                    // Checks the dates item by hand so that the bottom bar shows the dates tab
                    // while speed dating opens.
                    binding?.navView?.menu?.findItem(R.id.navigation_dates)?.isChecked = true
                    openSpeedDating()
                }

                "speed_dating_accept" -> {
                    Timber.i("speed dating accept push notification received ")
                    // Without its payload extra this push type does nothing beyond the log line.
                    if (intent.hasExtra("speed_dating_accept")) {
                        // The typed getSerializableExtra overload exists only from API 33; older
                        // versions use the untyped one with a safe cast. Either way a missing or
                        // mistyped payload gives null, and that null is still passed to the speed
                        // dating list.
                        val sdRequestById = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra("speed_dating_accept", SDDeeplink::class.java)
                        } else {
                            intent.getSerializableExtra("speed_dating_accept") as? SDDeeplink
                        }

                        intent.removeExtra("speed_dating_accept")

                        navigateSafe(navController, MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(SpeedDatingDeepLinks.ACCEPT, sdRequestById))
                    }
                }

                "speed_dating_request" -> {
                    Timber.i("speed dating request notification received ")
                    if (intent.hasExtra("speed_dating_request")) {
                        val sdRequestById = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra("speed_dating_request", SDDeeplink::class.java)
                        } else {
                            intent.getSerializableExtra("speed_dating_request") as? SDDeeplink
                        }

                        intent.removeExtra("speed_dating_request")

                        navigateSafe(navController, MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(SpeedDatingDeepLinks.INCOMING_REQUEST, sdRequestById))
                    }
                }

                "dates_purchases" -> {
                    Analytics.track("dates_purchases_notification", AnalyticsTrackerSelector.FIREBASE)
                    if (pref.getBoolean("speed_dating_enabled", false)) {
                        openMutualDatesMoved()
                    } else {
                        navigateSafe(navController, MobileNavigationDirections.actionGlobalNavigationDatesAccount(false))
                    }
                }

                "edit_profile" -> {
                    Timber.i("Edit Profile push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.EDIT_PROFILE))
                }

                "account_settings" -> {
                    Timber.i("Account Settings push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.SETTINGS))
                }

                "redeem_code" -> {
                    Timber.i("Redeem Code push notification received")
                    // The code extra is not removed and may be null; it is passed in the bundle
                    // unchanged.
                    val code = intent.getStringExtra("code")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.REDEEM_PROMO_CODE, "code" to code))
                }

                "verify_identity" -> {
                    Timber.i("Edit Profile push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.VERIFY_IDENTITY))
                }

                "my_profile" -> {
                    Timber.i("My Profile push notification received")
                    navigateSafe(navController, MobileNavigationDirections.actionGlobalNavigationPersonalInfo(true))
                }

                "promo_code" -> {
                    Timber.i("Promo Code push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.PROMO_CODE))
                }

                "note_received" -> {
                    // This push only sets the flag; no navigation happens here.
                    shouldGoToSWLM = true
                }

                "free_trial" -> {
                    Timber.i("Free Trial push notification received ")
                    openFreeTrial("1month")
                }
            }
        }
        // A deeplink is handled after any push_type, so both can act in the same call.
        intent.getStringExtra("deeplink")?.let {
            intent.removeExtra("deeplink")
            when (it) {
                "myProfile" -> {
                    navigateSafe(navController, MobileNavigationDirections.actionGlobalNavigationPersonalInfo(true))
                }

                "datesPurchases" -> {
                    Analytics.track("dates_purchases_email", AnalyticsTrackerSelector.FIREBASE)
                    if (pref.getBoolean("speed_dating_enabled", false)) {
                        openMutualDatesMoved()
                    } else {
                        navController.navigate(R.id.navigation_dates)
                        // The dates account screen is pushed 500 ms after the switch to the dates
                        // tab, on the main thread, so it opens after that tab.
                        Handler(Looper.getMainLooper()).postDelayed({ navigateSafe(navController, MobileNavigationDirections.actionGlobalNavigationDatesAccount(false)) }, 500)
                    }
                }

                "datesMain" -> {
                    Analytics.track("dates_main_email", AnalyticsTrackerSelector.FIREBASE)
                    if (pref.getBoolean("speed_dating_enabled", false)) {
                        openMutualDatesMoved()
                    } else {
                        openDates()
                    }
                }

                "speedDating" -> {
                    showDatesButton()
                    binding?.navView?.menu?.findItem(R.id.navigation_dates)?.isChecked = true
                    openSpeedDating()
                }

                "freeTrial" -> {
                    openFreeTrial("1month")
                }

                "mutualUpPaywall" -> {
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_PAYWALL))
                }

                "boostsPaywall" -> {
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_BOOSTS_PAYWALL))
                }

                "notesPaywall" -> {
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_NOTES_PAYWALL))
                }

                "verifyIdentity" -> {
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.VERIFY_IDENTITY))
                }
            }
        }

        if (intent.hasExtra("categoryID")) {
            val categoryId = intent.getStringExtra("categoryID")
            intent.removeExtra("categoryID")

            if (pref.getBoolean("speed_dating_enabled", false)) {
                openMutualDatesMoved()
            } else {
                // The category id goes in the sixth argument; the others stay null.
                navigateSafe(navController, MobileNavigationDirections.actionGlobalNavigationDates(null, null, null, null, null, categoryId))
                showDatesButton()
            }
        }

        // Extra keys are case-sensitive, so "promocode" here and "promoCode" below are separate
        // entries with separate targets.
        if (intent.hasExtra("promocode")) {
            val promoCode = intent.getStringExtra("promocode")
            // The code is stored before the speed dating check, so it is kept even when the moved
            // screen opens instead.
            reviewPurchaseViewModel.promoCode = promoCode
            intent.removeExtra("promocode")

            if (pref.getBoolean("speed_dating_enabled", false)) {
                openMutualDatesMoved()
            } else {
                navigateSafe(navController, MobileNavigationDirections.actionGlobalNavigationDates(null, null, null, null, null, null))
                showDatesButton()
            }
        }

        if (intent.hasExtra("date_id")) {
            Analytics.track("dates_detail_notification", AnalyticsTrackerSelector.FIREBASE)
            val dateId = intent.getStringExtra("date_id")
            intent.removeExtra("date_id")

            if (pref.getBoolean("speed_dating_enabled", false)) {
                openMutualDatesMoved()
            } else {
                // A null date id still opens the dates tab, but no date is selected and the dates
                // button is not shown.
                if (dateId != null) {
                    datesMainViewModel.dateId = dateId
                    showDatesButton()
                }

                navController.navigate(R.id.navigation_dates)
            }
        }

        // This matches the date_id block above; only the key and the analytics event differ.
        if (intent.hasExtra("dateId")) {
            Analytics.track("dates_detail_email", AnalyticsTrackerSelector.FIREBASE)
            val dateId = intent.getStringExtra("dateId")
            intent.removeExtra("dateId")

            if (pref.getBoolean("speed_dating_enabled", false)) {
                openMutualDatesMoved()
            } else {
                if (dateId != null) {
                    datesMainViewModel.dateId = dateId
                    showDatesButton()
                }

                navController.navigate(R.id.navigation_dates)
            }
        }

        if (intent.hasExtra("shared_profile_id")) {
            val id = intent.getStringExtra("shared_profile_id")
            if (intent.hasExtra("shared_profile_expires_at")) {
                val expiration = intent.getStringExtra("shared_profile_expires_at")
                intent.removeExtra("shared_profile_expires_at")

                // A missing shared_from_self counts as false and a missing shared_uuid as an empty
                // string; a shared_uuid that is present but not a string reads as null.
                val isFromSelf = if (intent.hasExtra("shared_from_self")) intent.getBooleanExtra("shared_from_self", false) else false
                val senderUuid = if (intent.hasExtra("shared_uuid")) intent.getStringExtra("shared_uuid") else ""

                if (intent.hasExtra("shared_from_self")) intent.removeExtra("shared_from_self")
                if (intent.hasExtra("shared_uuid")) intent.removeExtra("shared_uuid")

                // With a null id or expiry nothing is stored and no navigation happens, yet the
                // extras are still removed.
                if (id != null && expiration != null) {
                    val sharedProfile = HashMap<String, Pair<Boolean, Pair<String?, String>>>()
                    sharedProfile[id] = Pair(isFromSelf, Pair(senderUuid, expiration))
                    homeViewModel.sharedProfileData = sharedProfile
                    navController.navigate(R.id.navigation_home)
                }
            } else {
                // A shared profile id without an expiry is treated as an expired or unknown link.
                presenter.onProfileLinkExpiredOrNotFound()
            }
            // The id is removed on both branches, so an expired link is reported only once.
            intent.removeExtra("shared_profile_id")
        }

        if (intent.hasExtra("promoCode")) {
            Analytics.track("promo_code_deep_link_opened")
            val promoCode = intent.getStringExtra("promoCode")
            intent.removeExtra("promoCode")
            if (promoCode != null) {
                mutualUpSettingsViewModel.promoCode = promoCode
                navigateSafe(navController, MobileNavigationDirections.actionGlobalNavigationMutualUpSettings())
            }
        }

        subscribeToUser()

        // All five badges are hidden at the end of every start, after routing.
        binding?.navView?.getOrCreateBadge(R.id.navigation_home)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_see_who_likes_me)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_chat)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_dates)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_account)?.isVisible = false
    }
}
