/*
 * Hosts the main navigation screen with its bottom tab bar, turns deep-link keys into navigation
 * or actions, and looks up the fragments currently shown in the nav host. Deep-link strings enter
 * through handleDeepLink. Most of them navigate to the account destination with a SettingsAction
 * under the "action" key. Others go through a view model, the presenter or a child fragment.
 * Shared preferences in pref are read and written by several methods. The lateinit navController
 * and view models must be assigned before handleDeepLink or removeYouLikedPotentialMatch runs, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package com.prilaren.main

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.clevertap.android.sdk.CTInboxListener
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.account.AccountFragment
import com.prilaren.account.SettingsAction
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.addDeepLinkExtras
import com.prilaren.areNotificationsEnabled
import com.prilaren.billing.BillingInteractor
import com.prilaren.boost.active.BoostActiveViewModel
import com.prilaren.chat.ChatFragment
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.markChatNeedsReloaded
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.home.HomeFragment
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.mutualUpSettings.MutualUpSettingsFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.openDatesMoved
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.youLiked.LikeHistoryViewModel
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.shareApp
import com.prilaren.viewProfile.ViewProfileFragment
import timber.log.Timber

/**
 * Implements the view contract and many interactor contracts at once, so the overrides here are
 * reached through those interfaces as well as by direct calls.
 */
class NewMainActivity : FragmentActivity(), MainPresenter.View, BillingInteractor, MainInteractor,
    ActionSheetInteractor, NotesBoostsPaywallInteractor, EditProfileInteractor,
    ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener,
    DeleteAccountInteractor, CoachMarkPermissionInteractor,
    CTInboxListener {

    /**
     * Nullable, and every use goes through safe calls, so view updates do nothing while it is null
     * instead of crashing.
     */
    internal var binding: ActivityNewMainBinding? = null

    private lateinit var navController: NavController
    private lateinit var likeHistoryViewModel : LikeHistoryViewModel
    private lateinit var boostActiveViewModel: BoostActiveViewModel


    companion object {
        /**
         * Builds an explicit intent for this activity, then hands it and intentWithExtras to
         * addDeepLinkExtras before starting it. CLEAR_TASK together with NEW_TASK drops every
         * existing activity, so this one becomes the root of a fresh task.
         */
        fun startFirstTimeUserFlow(context: Context, intentWithExtras: Intent) {
            val intent = Intent(context, NewMainActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK //clear backstack

            addDeepLinkExtras(intent, intentWithExtras)
            context.startActivity(intent)
        }
    }
    /**
     * Matching is exact and case-sensitive, and a key with no branch falls through the when
     * without any effect. isFromHome is only used by the "myProfile" branch.
     */
    override fun handleDeepLink(deepLinkType : String, isFromHome : Boolean) {
        when (deepLinkType) {
            "annualReport" -> {
                navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.ANNUAL_REPORT))
            }
            "likesTab" -> {
                navigateToSWLM()
            }
            "verifyIdentity" -> {
                navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.VERIFY_IDENTITY))
            }
            "mutualUpPaywall" -> {
                navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_PAYWALL))
            }
            "notesPaywall" -> {
                navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_NOTES_PAYWALL))
            }
            "boostsPaywall" -> {
                navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_BOOSTS_PAYWALL))
            }
            "profileBoost" -> {
                // Navigation to the one-day boost paywall happens only in the first callback. The
                // second callback shows the error modal instead, so a failed call never opens the
                // paywall.
                boostActiveViewModel.getPremium(
                    "appsFlyerDeeplink",
                    true,
                    {
                        navController.navigate(
                            R.id.navigation_account,
                            bundleOf("action" to SettingsAction.ONE_DAY_BOOST_PAYWALL)
                        )
                    },
                    {
                        getSupportModal(R.string.error_message, {}, null, "Error deeplinking to Boost paywall")
                    }
                )
            }
            "editProfile" -> {
                navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.EDIT_PROFILE))
            }
            "speedDating" -> {
                // The speed-dating menu item is checked directly rather than through navigation.
                // If binding is null, only showSpeedDatingButton and openSpeedDating run.
                showSpeedDatingButton()
                binding?.navView?.menu?.findItem(R.id.navigation_speed_dating)?.isChecked = true
                openSpeedDating()
            }
            "qrevent" -> {
                // Acts only when an AccountFragment is currently among the nav host's children;
                // otherwise the safe call makes this a no-op.
                getAccountFragment()?.openEvents()
            }
            "datesMain" -> {
                // "datesMain" and "datesPurchases" both end in openDatesMoved and differ only in
                // the analytics event they record.
                Analytics.track("dates_main_email", AnalyticsTrackerSelector.FIREBASE)
                openDatesMoved(this)
            }
            "shareApp" -> {
                shareApp(this, pref)
            }
            "myProfile" -> {
                navController.navigateSafe(
                    MobileNavigationDirections.actionGlobalNavigationPersonalInfo(
                        isFromHome
                    )
                )
            }
            "datesPurchases" -> {
                Analytics.track("dates_purchases_email", AnalyticsTrackerSelector.FIREBASE)
                openDatesMoved(this)

            }
            "ysa2024" -> {
                presenter.getYSAPromotion()
            }
            "youLiked" -> {
                openYouLiked()
            }
        }
    }

    private var isCheckingPremiumPromotion = false
    /**
     * Writes an empty string to the promo event key rather than removing the key, then clears the
     * in-memory flag. apply() persists asynchronously. source is used only in the log line.
     */
    internal fun turnOffCheckForPremiumPromo(source: String? = null) {
        Timber.d("appsFlyerDebugging turnOffCheckForPremiumPromo source $source")
        val editor = pref.edit()
        editor.putString("marketing_premium_promo_event_name", "")
        editor.apply()
        isCheckingPremiumPromotion = false
    }

    /**
     * Sends the readiness and push-permission events at most once per stored preferences.
     * Notification status is sampled only on that first call and is never re-reported if it later
     * changes.
     */
    private fun handleAppLoaded() {
        if (!pref.getBoolean("appLoaded",false)) {
            // The flag is written before tracking, so a repeat call made while tracking is still
            // under way still skips the block.
            pref.edit().putBoolean("appLoaded",true).apply()
            Analytics.track(
                "app_ready_for_popup",
                listOf(
                    AnalyticsTrackerSelector.FIREBASE,
                    AnalyticsTrackerSelector.LEANPLUM,
                    AnalyticsTrackerSelector.CLEVERTAP
                )
            )
            if (areNotificationsEnabled(this)){
                Analytics.track(
                    "push_notif_accepted",
                    listOf(
                        AnalyticsTrackerSelector.FIREBASE,
                        AnalyticsTrackerSelector.LEANPLUM,
                        AnalyticsTrackerSelector.CLEVERTAP
                    )
                )
            }
            else {
                Analytics.track(
                    "push_notif_declined",
                    listOf(
                        AnalyticsTrackerSelector.FIREBASE,
                        AnalyticsTrackerSelector.LEANPLUM,
                        AnalyticsTrackerSelector.CLEVERTAP
                    )
                )
            }
        }
    }

    private fun onChatBackPressed(needsToReloadChat: Boolean) {
        // Selects the tab by menu position, with index 2 being the third item. Reordering the menu
        // changes which tab this checks.
        binding?.navView?.menu?.getItem(2)?.isChecked = true
        showTabBar()
        removeSWLMBadgeNumberAndShowPinkDot()
        if (needsToReloadChat) {
            markChatNeedsReloaded(pref)
        }
    }

    /**
     * Takes one of two paths. When the view model's grid state holds no value, the removal is
     * delegated to the presenter's cache. Otherwise the displayed list is edited in place and
     * pushed back to the view model.
     */
    private fun removeYouLikedPotentialMatch(potentialMatchId: String) {
        if (likeHistoryViewModel.gridState.value == null) {
            presenter.removeFromYouLikedCache(potentialMatchId)
        } else {
            val arrayList = likeHistoryViewModel.likeHistoryList.value?.value?.toArrayList()
            if (arrayList != null) {
                // Only the first FullAdmirerItem whose admirer id equals the argument is removed.
                // Other item types, and admirers with a null id, never match. If nothing matches,
                // no state is republished.
                val potentialMatchToRemove = arrayList.firstOrNull { state ->
                    (state is FullAdmirerItem) && (state.admirer?.id == potentialMatchId)
                }
                potentialMatchToRemove?.let {
                    arrayList.remove(potentialMatchToRemove)
                    // Publishes the list, then the copied grid state, then the out-of-profiles
                    // flag. For example, a one-item list whose item matches becomes empty, so the
                    // copied state gets isOutOfProfiles true and visibility is set to true. If the
                    // grid state's inner value is null, the copy step is skipped but the list is
                    // still published.
                    likeHistoryViewModel.addList(arrayList)
                    likeHistoryViewModel.gridState.value?.value?.copy(
                        gridList = arrayList,
                        isOutOfProfiles = arrayList.isEmpty()
                    )?.let { newState -> likeHistoryViewModel.addState(newState)}
                    if (arrayList.isEmpty()) likeHistoryViewModel.addOutOfProfilesIsVisible(
                        true
                    )
                }
            }
        }

    }
    /**
     * Switches between two palettes. A light appearance of the system navigation bar gives dark
     * system icons, paired with a white tab bar, a white bottom margin and the light tint list.
     * The dark variant uses a transparent tab bar, a black margin and the default tint list. A
     * null insets controller skips only the system-bar step.
     */
    override fun setLightNavView(enabled: Boolean, source: String) {
        Timber.i("bottomNavBug setLightNavView enabled $enabled source $source")
        if (enabled) {
            ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                isAppearanceLightNavigationBars = true
            }
            binding?.navView?.setBackgroundResource(R.color.white)
            binding?.bottomMargin?.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding?.navView?.itemIconTintList =
                ContextCompat.getColorStateList(this, R.color.nav_light_menu_item_color)
        } else {
            ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                isAppearanceLightNavigationBars = false
            }
            binding?.navView?.setBackgroundResource(R.color.transparent)
            binding?.bottomMargin?.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            binding?.navView?.itemIconTintList =
                ContextCompat.getColorStateList(this, R.color.nav_menu_item_color)
        }

    }

    /**
     * A missing "dark_mode" key counts as false, so light mode is forced. setDefaultNightMode sets
     * the app-wide default rather than one for this activity only.
     */
    private fun setDarkMode(){
        val darkMode = pref.getBoolean("dark_mode",false)
        if (darkMode){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Finds the nav host by id, scans only its direct child fragments for the type, and returns
     * the first match. It returns null when the nav host or a matching fragment is absent. The
     * helpers below follow the same pattern.
     */
    private fun getHomeFragment(): HomeFragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val childFragmentManager = navHostFragment?.childFragmentManager
        return childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()
            ?.firstOrNull()
    }

    private fun getViewProfileFragment(): ViewProfileFragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val childFragmentManager = navHostFragment?.childFragmentManager
        return childFragmentManager?.fragments?.filterIsInstance<ViewProfileFragment>()
            ?.firstOrNull()
    }

    private fun getAccountFragment(): AccountFragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val childFragmentManager = navHostFragment?.childFragmentManager
        return childFragmentManager?.fragments?.filterIsInstance<AccountFragment>()
            ?.firstOrNull()
    }
    private fun getMutualUpSettingsFragment(): MutualUpSettingsFragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val childFragmentManager = navHostFragment?.childFragmentManager
        return childFragmentManager?.fragments?.filterIsInstance<MutualUpSettingsFragment>()
            ?.firstOrNull()
    }
    /**
     * Same lookup for ChatFragment. Because only the nav host's direct children are searched, a
     * ChatFragment nested deeper is not found.
     */
    private fun getChatFragment(): ChatFragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val childFragmentManager = navHostFragment?.childFragmentManager
        return childFragmentManager?.fragments?.filterIsInstance<ChatFragment>()
            ?.firstOrNull()
    }


}
