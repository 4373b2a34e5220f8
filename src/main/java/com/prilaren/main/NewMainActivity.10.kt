/*
 * Hosts the main tabbed screen and handles callbacks from its fragments, presenter and billing
 * code. It responds by updating bottom navigation badges, forwarding work to the current fragments
 * or view models, or navigating. Many callbacks are wrapped in runOnUiThread, and some work is
 * delayed on the main looper. Purchase restore starts in onBillingSetupFinished, where
 * checkPurchasesMade queries in-app and subscription purchases, records their tokens and sends
 * each receipt to the server. onConsumeResponse later checks those token lists to choose which
 * restore event to track.
 */
package com.prilaren.main

import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.android.billingclient.api.BillingClient
import com.clevertap.android.sdk.CTInboxListener
import com.google.android.material.badge.BadgeDrawable
import com.google.gson.JsonParser
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.account.SettingsAction
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.billing.BillingInteractor
import com.prilaren.billing.LegacyBillingImpl
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.filters.dataCollection.distanceSlider.PotentialsDistanceFiltersViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.service.MutualApi
import com.prilaren.settings.DeleteAccountInteractor
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class NewMainActivity : FragmentActivity(),
    MainPresenter.View,
    BillingInteractor,
    MainInteractor,
    ActionSheetInteractor,
    NotesBoostsPaywallInteractor,
    EditProfileInteractor,
    ApplyFiltersDataCollectionInteractor,
    KeyboardVisibilityListener,
    DeleteAccountInteractor,
    CoachMarkPermissionInteractor,
    CTInboxListener {

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException;
     * openYouLiked and the 5-second admirer badge timer both depend on it.
     */
    lateinit var navController: NavController

    /**
     * When null, both purchase queries in checkPurchasesMade are skipped, so no receipts are sent.
     */
    var billingManager: LegacyBillingImpl? = null

    /**
     * Must be initialized before notifySearchByStateTurnedOff runs, since that method calls it
     * unconditionally.
     */
    private lateinit var distanceSliderViewModel: PotentialsDistanceFiltersViewModel

    /**
     * Filled by injection under the "user__id" name and empty until then; onConsumeResponse passes
     * it to invalidateCacheForUser.
     */
    @JvmField
    @Inject
    @field:Named("user__id")
    var signedInUserId: String = ""

    /**
     * Ids passed to showChatNewMessagesIndicator are appended here, so ids from every call
     * accumulate, duplicates included, and this whole list is handed to the chat list view model.
     */
    private val idsOfNewMessagesList = arrayListOf<String>()

    private var chatBadge: BadgeDrawable? = null

    private var seeWhoLikesMeBadge: BadgeDrawable? = null

    /**
     * Null until checkPurchasesMade runs with a user id; each such run replaces both with fresh
     * empty lists, dropping tokens from earlier runs.
     */
    private var subsPurchaseTokens: ArrayList<String>? = null
    private var inAppPurchaseTokens: ArrayList<String>? = null

    /**
     * Set to true when the 5-second admirer badge timer fires, whichever tab is showing.
     */
    private var swlmBadgeTimerElasped: Boolean = false

    lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel

    var binding: ActivityNewMainBinding? = null

    override fun notifySearchByStateTurnedOff() {
        // The home fragment is notified only when the left side is null, such as when no filters
        // fragment is returned; both flags are false, so it neither updates the view pager nor
        // reloads filters.
        getFiltersFrag()?.loadFilters() ?: getHomeFragment()?.onUserPrefsChanged(
            UserPrefsChangedEvent(shouldUpdateMainViewPager = false, shouldReloadFilters = false)
        )
        // Runs in every case, after whichever fragment path was taken.
        distanceSliderViewModel.getFilters(false)
    }

    override fun openYSAPromotion(code: Int) {
        runOnUiThread {
            // The delay is posted after moving to the UI thread, so the tab bar hides and the
            // promotion opens one second after the call; if no home fragment is returned then,
            // only the tab bar hides.
            Handler(Looper.getMainLooper()).postDelayed({
                hideTabBar()
                getHomeFragment()?.openYSAPromotion(code)
            }, 1000)
        }
    }

    override fun cacheLikeMePreviewUserId(userId: String) {
        runOnUiThread { getChatListViewModel().setLikedMePreviewUserId(userId) }
    }

    override fun showAdmirersCountIndicator(count: Int, shouldDisappearIn5Second: Boolean) {
        runOnUiThread {
            // The view model receives every count, including zero, before any badge decision is
            // made.
            seeWhoLikesMeViewModel.addAdmirerCount(count)
            Timber.i("likedMeCount admirer count in new main activity ${count}")
            // Example: count 3 with the flag set shows 3 on the badge, and five seconds later
            // removeSWLMBadgeNumberAndShowPinkDot is called unless the current destination's label
            // matches the see-who-likes-me or likes-and-notes tab label. A count of 0 removes the
            // badge instead.
            if (count != 0) {
                createSWLMBadge()
                seeWhoLikesMeBadge?.number = count
                if (shouldDisappearIn5Second) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        swlmBadgeTimerElasped = true
                        val currentDestination = navController.currentDestination
                        // A null current destination also leaves the number in place.
                        if (currentDestination != null &&
                            (currentDestination.label != getString(R.string.tab_bar_label_see_who_likes_me)) &&
                            (currentDestination.label != getString(R.string.tab_bar_label_likes_and_notes))
                        ) {
                            removeSWLMBadgeNumberAndShowPinkDot()
                        }
                    }, 5000)
                }
            } else {
                binding?.navView?.removeBadge(R.id.navigation_see_who_likes_me)
            }
        }
    }

    override fun showSpeedDatingButton() {
        binding?.navView?.menu?.findItem(R.id.navigation_speed_dating)
            ?.setIcon(R.drawable.ic_tab_bar_icon_speed_dating)
        //show a 'new' indicator until the user has visited speed dating
        if (getPref().getBoolean("speed_dating_join_enabled", false)) {
            if (!getPref().getBoolean("has_visited_speed_dating", false)) {
                showSpeedDatingNewIndicator()
            }
        }
        // The item is made visible in all cases, even when the indicator is not shown.
        var item = binding?.navView?.menu?.findItem(R.id.navigation_speed_dating)
        item?.isVisible = true
    }

    override fun showSpeedDatingNewIndicator() {
        // getOrCreateBadge reuses an existing badge, and unlike the chat badge no number is set
        // here; the 24 dp vertical and 28 dp horizontal offsets are converted to pixels for this
        // screen.
        val speedDatingDotIndicator =
            binding?.navView?.getOrCreateBadge(R.id.navigation_speed_dating)
        speedDatingDotIndicator?.let {
            it.backgroundColor =
                ContextCompat.getColor(this, R.color.primary_color)
            it.verticalOffset = dpToPx(24, this)
            it.horizontalOffset = dpToPx(28, this)
            it.isVisible = true
        }
    }

    override fun showChatNewMessagesIndicator(
        count: Int,
        idsOfNewMessagesList: java.util.ArrayList<String>?,
    ) {
        // A null list leaves the stored ids and the view model's ids unchanged, but the badge
        // below is still updated.
        idsOfNewMessagesList?.let {
            this.idsOfNewMessagesList.addAll(it)
            getChatListViewModel().setListOfIds(this.idsOfNewMessagesList)
        }
        chatBadge = binding?.navView?.getOrCreateBadge(R.id.navigation_chat)
        chatBadge?.apply {
            backgroundColor = ContextCompat.getColor(this@NewMainActivity, R.color.primary_color)
            verticalOffset = dpToPx(24, this@NewMainActivity)
            horizontalOffset = dpToPx(32, this@NewMainActivity)
            // Replaces any previous number rather than adding to it; the same count is sent to the
            // chat list view model below.
            number = count
            isVisible = true
            badgeTextColor = ContextCompat.getColor(this@NewMainActivity, R.color.white)
        }
        getChatListViewModel().setBadgeNumber(count)
    }

    override fun openUrlString(url: String) {
        // A false result means the link could not be opened, so the presenter reports the
        // cant-open-url error.
        if (!openUrl(this, url, null)) {
            getPresenter().onError(
                R.string.error_cant_open_url,
                null,
                "can't open google play subscription link"
            )
        }
    }

    override fun onConsumeResponse(purchaseToken: String, responseCode: Int) {
        // Runs for every consumed token, whether or not either analytics branch matches.
        getPremiumRepo().invalidateCacheForUser(signedInUserId)
        // Both lists are null before a restore run, and the == true checks count that as no match.
        // A token in both lists is tracked only as a subscription restore, because the first
        // matching branch wins.
        when {
            subsPurchaseTokens?.contains(purchaseToken) == true -> {
                Analytics.track(
                    "mutual_up_restore_purchase", listOf(
                        AnalyticsTrackerSelector.FIREBASE,
                        AnalyticsTrackerSelector.LEANPLUM,
                        AnalyticsTrackerSelector.CLEVERTAP
                    )
                )
            }
            inAppPurchaseTokens?.contains(purchaseToken) == true -> {
                Analytics.track(
                    "restored_purchase_note", listOf(
                        AnalyticsTrackerSelector.FIREBASE,
                        AnalyticsTrackerSelector.LEANPLUM,
                        AnalyticsTrackerSelector.CLEVERTAP
                    )
                )
            }
        }
    }

    override fun onBillingSetupFinished() {
        Timber.i("billingManager MainActivity.onBillingSetupFinished")
        // Restore begins only once the billing client reports that setup is finished.
        checkPurchasesMade()
    }

    private fun checkPurchasesMade() {
        // The id comes from shared prefs, not from signedInUserId; a missing or empty id skips the
        // whole restore and only logs an error.
        var userId = getPref().getString("user__id", "")
        if (userId.isNotNullOrEmpty()) {
            // Both lists are reset before either query, so onConsumeResponse sees only tokens from
            // this run.
            inAppPurchaseTokens = arrayListOf()
            subsPurchaseTokens = arrayListOf()
            billingManager?.apply {
                // Nothing is recorded when the response code is not OK, and an empty in-app list
                // does nothing.
                queryPurchases(BillingClient.SkuType.INAPP) { billingResult, purchaseList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        for (i in purchaseList.indices) {
                            val puchaseData = purchaseList[i].originalJson
                            val signature = purchaseList[i].signature
                            Timber.d("checkPurchasesMade: puchaseData: %s", puchaseData)
                            Timber.d("checkPurchasesMade: signature: %s", signature)
                            try {
                                // The purchase JSON is parsed with JSONObject and then re-parsed
                                // into a Gson JsonObject for sendReceipt. If parsing throws, the
                                // token is not recorded, no receipt is sent and a
                                // purchase_restore_error event is tracked.
                                val receipt = JsonParser.parseString(JSONObject(puchaseData).toString()).asJsonObject
                                val token: String = purchaseList[i].purchaseToken
                                // The token is recorded before the request is enqueued, so it
                                // stays listed even if the upload later fails.
                                inAppPurchaseTokens?.add(token)
                                MutualApi.getMutualApi().sendReceipt(receipt).enqueue(
                                    InAppReceiptCallback(
                                        this@NewMainActivity,
                                        purchaseToken = token,
                                        receipt = receipt
                                    )
                                )
                            } catch (e: Exception) {
                                //if this fails, it won't try to sync
                                Timber.d("checkPurchasesMade: error: %s", e)
                                Analytics.track("purchase_restore_error")
                            }
                        }
                    }
                }
            }
            billingManager?.apply {
                // Works like the in-app loop, but stores tokens in subsPurchaseTokens and uses
                // SubsReceiptCallback.
                queryPurchases(BillingClient.SkuType.SUBS) { billingResult, purchaseList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (purchaseList.isNotEmpty()) {
                            for (i in purchaseList.indices) {
                                val puchaseData = purchaseList[i].originalJson
                                val signature = purchaseList[i].signature

                                Timber.d("checkPurchasesMade: puchaseData: %s", puchaseData)
                                Timber.d("checkPurchasesMade: signature: %s", signature)

                                try {
                                    val receipt = JsonParser.parseString(JSONObject(puchaseData).toString()).asJsonObject
                                    val token: String = purchaseList[i].purchaseToken
                                    subsPurchaseTokens?.add(token)
                                    MutualApi.getMutualApi().sendReceipt(receipt).enqueue(
                                        SubsReceiptCallback(
                                            this@NewMainActivity,
                                            purchaseToken = token,
                                            receipt = receipt
                                        )
                                    )
                                } catch (e: Exception) {
                                    //if this fails, it won't try to sync
                                    Timber.d("checkPurchasesMade: error: %s", e)
                                    Analytics.track("purchase_restore_error")
                                }


                            }

                        } else {
                            //no subscriptions found: let the purchase event be logged again on a later purchase
                            val editor = getPref().edit()
                            // Only an OK response with zero subscriptions resets this flag; an
                            // empty in-app result never changes it.
                            editor.putBoolean("has_logged_purchased_event_once_per_purchase", false)
                            editor.apply()
                        }
                    }
                }
            }
        } else {
            Timber.e("sendReceiptBug NewMainActivity.checkPurchasesMade no user id present userId $userId")
        }
    }

    override fun openYouLiked() {
        // Opens the account destination with the like-history action as its argument.
        navController.navigate(
            R.id.navigation_account,
            bundleOf("action" to SettingsAction.LIKE_HISTORY)
        )
    }

    override fun openVerifyIdentity() {
        getHomeFragment()?.openVerifyIdentity()
    }

    override fun expandProfile(
        admirer: PotentialMatch,
        tags: Pair<ArrayList<Interest>, ArrayList<Interest>>,
        sharedTraitsCount: Int,
        isAdmirer: Boolean,
    ) {
        // The arguments are passed in a different order from this method's parameters, with
        // isAdmirer second and before tags. Nothing happens when no likes-and-notes fragment is
        // returned.
        getLikesAndNotesFragment()?.expandProfile(admirer, isAdmirer, tags, sharedTraitsCount)
    }
}
