package com.prilaren.newMain

import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonParser
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.composables.SWLMState
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.MyBillingImpl
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.library.instagram.ReconnectInstagramInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.service.MutualApi
import com.prilaren.settings.DeleteAccountInteractor
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class NewMainActivity :
    FragmentActivity(),
    NewMainPresenter.View,
    BillingInteractor,
    MainInteractor,
    DatesLoginInteractor,
    ActionSheetInteractor,
    ReconnectInstagramInteractor,
    NotesBoostsPaywallInteractor,
    EditProfileInteractor,
    ApplyFiltersDataCollectionInteractor,
    KeyboardVisibilityListener,
    DeleteAccountInteractor {

    /**
     * Ids from every call are kept here for the activity's lifetime and passed whole to the chat
     * list.
     */
    private val idsOfNewMessagesList: ArrayList<String> = ArrayList()
    private lateinit var notesPaywallFragment: NotesBoostsPaywallFragment
    private lateinit var boostsPaywallFragment: NotesBoostsPaywallFragment
    private var chatBadge: BadgeDrawable? = null
    private var notesPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var commentMedia: CommentModalMedia? = null
    private var otherUser: PotentialMatch? = null
    private var usersGender: Gender = Gender.MALE

    // purchase tokens collected while restoring purchases
    private var subsPurchaseTokens: ArrayList<String>? = null
    private var inAppPurchaseTokens: ArrayList<String>? = null
    @Inject
    @Named("user__id")
    var signedInUserId: String = ""

    lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel

    private lateinit var navController: NavController

    /**
     * The dates tab is marked visited whenever it is opened here, which stops the new-indicator
     * badge from being shown on later checks.
     */
    private fun openDates() {
        navController.navigate(R.id.navigation_dates)
        markDatesVisited()
    }

    override fun showDatesButton() {
        // speed dating button logic
        if (pref.getBoolean("speed_dating_enabled", false)) {
            binding?.navView?.menu?.findItem(R.id.navigation_dates)
                ?.setIcon(R.drawable.ic_tab_bar_icon_speed_dating)

            // The new-indicator badge appears only when speed dating is enabled, not yet visited,
            // and joining is enabled.
            if (pref.getBoolean("has_visited_speed_dating", false)) {
                // no-op
            } else {
                if (pref.getBoolean("speed_dating_join_enabled", false)) {
                    showDatesNewIndicator()
                }
            }
        } else {
            binding?.navView?.menu?.findItem(R.id.navigation_dates)
                ?.setIcon(R.drawable.ic_tab_bar_icon_dates)
        }
        // The dates tab is made visible on every path, whichever icon was chosen.
        binding?.navView?.menu?.findItem(R.id.navigation_dates)?.isVisible = true
    }

    override fun showDatesNewIndicator() {
        binding?.navView?.getOrCreateBadge(R.id.navigation_dates)?.apply {
            backgroundColor = ContextCompat.getColor(this@NewMainActivity, R.color.primary_color)
            // Offsets are in dp and converted to pixels for the current display density.
            verticalOffset = dpToPx(24, this@NewMainActivity)
            horizontalOffset = dpToPx(28, this@NewMainActivity)
            isVisible = true
        }
    }

    /**
     * Incoming ids are appended and never cleared here, so the list keeps growing across calls and
     * repeated ids stay duplicated. A null list leaves the stored ids as they are but still
     * updates the badge.
     */
    override fun showChatNewMessagesIndicator(count: Int, idsOfNewMessagesList: ArrayList<String>?) {
        if (idsOfNewMessagesList != null) {
            this.idsOfNewMessagesList.addAll(idsOfNewMessagesList)
            chatListViewModel.setListOfIds(this.idsOfNewMessagesList)
        }
        chatBadge = binding?.navView?.getOrCreateBadge(R.id.navigation_chat)
        chatBadge?.apply {
            backgroundColor = ContextCompat.getColor(this@NewMainActivity, R.color.primary_color)
            verticalOffset = dpToPx(24, this@NewMainActivity)
            horizontalOffset = dpToPx(32, this@NewMainActivity)
            // The badge shows count as passed, which need not equal the number of stored ids.
            number = count
            isVisible = true
            badgeTextColor = ContextCompat.getColor(this@NewMainActivity, R.color.white)
        }
        chatListViewModel.setBadgeNumber(count)
    }

    private var binding: ActivityNewMainBinding? = null

    override fun openUrlString(url: String) {
        val foundApp = openUrl(this@NewMainActivity, url, null)
        // openUrl returns false when no app can handle the url; only then is the error shown.
        if (!foundApp) {
            presenter.onError(
                R.string.error_cant_open_url,
                userMessage = null,
                unknownErrorMsg = "can't open google play subscription link"
            )
        }
    }

    var billingManager: MyBillingImpl? = null


    /**
     * Both token lists are null until checkPurchasesMade has run, so this must only be reached
     * after that. The cache is invalidated for every consumed token, matched or not; a token in
     * both lists counts as a subscription restore.
     */
    override fun onConsumeResponse(purchaseToken: String, responseCode: Int) {
        premiumRepo.invalidateCacheForUser(signedInUserId)
        if (subsPurchaseTokens!!.contains(purchaseToken)) {
            Analytics.track("mutual_up_restore_purchase")
        } else if (inAppPurchaseTokens!!.contains(purchaseToken)) {
            Analytics.track("restored_purchase_note")
        }
    }

    override fun onBillingSetupFinished() {
        checkPurchasesMade()
    }



    /**
     * Each call replaces both token lists, so tokens from an earlier run are dropped before the
     * new queries fill them.
     */
    private fun checkPurchasesMade() {
        inAppPurchaseTokens = ArrayList()
        subsPurchaseTokens = ArrayList()
        // check for one time purchases
        if (billingManager != null) {
            billingManager!!.queryPurchases(BillingClient.SkuType.INAPP) { billingResult: BillingResult, purchaseList: List<Purchase> ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    for (i in purchaseList.indices) {
                        val purchaseData = purchaseList[i].originalJson
                        val signature = purchaseList[i].signature
                        timber.log.Timber.d("checkPurchasesMade: puchaseData: %s", purchaseData)
                        timber.log.Timber.d("checkPurchasesMade: signature: %s", signature)
                        try {
                            // A receipt that is not valid JSON throws here; the catch tracks the
                            // error and the loop moves on to the next purchase.
                            val receipt = JSONObject(purchaseData)
                            val json = JsonParser.parseString(receipt.toString()).asJsonObject
                            val purchaseToken = purchaseList[i].purchaseToken
                            // The token is recorded only after the receipt parses, so a malformed
                            // purchase never matches in onConsumeResponse.
                            inAppPurchaseTokens?.add(purchaseToken)
                            // The receipt is sent once per purchase; the server result is only
                            // logged, with no retry on failure.
                            MutualApi.getMutualApi().sendReceipt(json)
                                .enqueue(
                                    object : Callback<Void> {
                                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                            Timber.d("checkPurchasesMade: sendReceipt response: %s", response.code())
                                        }

                                        override fun onFailure(call: Call<Void>, t: Throwable) {
                                            Timber.d("checkPurchasesMade: sendReceipt error: %s", t)
                                        }
                                    }
                                )
                        } catch (e: Exception) {
                            timber.log.Timber.d("checkPurchasesMade: error: %s", e)
                            Analytics.track("purchase_restore_error")
                        }
                    }
                }
            }
        }
        // check for subs purchases
        if (billingManager != null) {
            billingManager!!.queryPurchases(BillingClient.SkuType.SUBS) { billingResult: BillingResult, purchaseList: List<Purchase> ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // The flag is reset only when the query succeeds with no subscriptions; a
                    // failed query leaves it unchanged.
                    if (purchaseList.isNotEmpty()) {
                        for (i in purchaseList.indices) {
                            val purchaseData = purchaseList[i].originalJson
                            val signature = purchaseList[i].signature
                            timber.log.Timber.d("checkPurchasesMade: puchaseData: %s", purchaseData)
                            timber.log.Timber.d("checkPurchasesMade: signature: %s", signature)
                            try {
                                val receipt = JSONObject(purchaseData)
                                val json = JsonParser.parseString(receipt.toString()).asJsonObject
                                val purchaseToken = purchaseList[i].purchaseToken
                                subsPurchaseTokens?.add(purchaseToken)
                                MutualApi.getMutualApi().sendReceipt(json)
                                    .enqueue(
                                        object : Callback<Void> {
                                            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                                Timber.d("checkPurchasesMade: sendReceipt response: %s", response.code())
                                            }

                                            override fun onFailure(call: Call<Void>, t: Throwable) {
                                                Timber.d("checkPurchasesMade: sendReceipt error: %s", t)
                                            }
                                        }
                                    )
                            } catch (e: Exception) {
                                timber.log.Timber.d("checkPurchasesMade: error: %s", e)
                                Analytics.track("purchase_restore_error")
                            }
                        }
                    } else {
                        // no subscription purchases exist
                        // so has_logged_purchased_event_once_per_purchase is reset to false
                        val editor = pref.edit()
                        // Clearing this lets the purchase event be logged again once a new
                        // subscription appears.
                        editor.putBoolean("has_logged_purchased_event_once_per_purchase", false)
                        editor.apply()
                    }
                }
            }
        }
    }

    override fun handleReconnectSuccess() {
        presenter.markReconnectInstagramDialogNotSeen()
        // show a toast
        Toast.makeText(
            this@NewMainActivity,
            getString(R.string.reconnect_instagram_succeeded),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun handleIGConnectFail() {
        presenter.onIGReconnectFail()
    }

    override fun handleIGAuthenticateFail() {
        presenter.onIGAuthenticateFail()
    }

    /**
     * The header state and the liked tab selection are set before navigating, so the screen opens
     * on the liked list.
     */
    override fun openYouLiked() {
        seeWhoLikesMeViewModel.addHeaderState(SWLMState.YOU_LIKED)
        seeWhoLikesMeViewModel.setLikesYouSelected(false)
        navigateSafe(navController, MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe())
    }

    override fun openVerifyIdentity() {
        homeFragment?.openVerifyIdentity()
    }

    override fun expandProfile(
        sharedView: FrameLayout,
        admirer: PotentialMatch,
        tags: Pair<ArrayList<Interest>, ArrayList<Interest>>,
        sharedTraitsCount: Int
    ) {
        swlmFragment?.expandProfile(sharedView, admirer, tags, sharedTraitsCount)
    }

    override fun expandProfile(
        admirer: PotentialMatch,
        tags: Pair<ArrayList<Interest>, ArrayList<Interest>>,
        sharedTraitsCount: Int,
        isAdmirer: Boolean
    ) {
        swlmFragment?.expandProfile(admirer, isAdmirer, tags, sharedTraitsCount)
    }

    override fun closeNotePaywall(
        shouldReopenActionSheet: Boolean,
        actionSheetState: ActionSheetState
    ) {
        billingManager?.startConnection()
        notesPaywallBottomSheetBehavior?.let {
            close(it)
        }
        // Both paywall fragments are lateinit, so this throws if either has not been assigned yet.
        boostsPaywallFragment.dismissVerifyingPurchaseDialog()
        notesPaywallFragment.dismissVerifyingPurchaseDialog()
        // The action sheet is reopened only when another user is set; if it was never set, the
        // gender passed is the MALE default.
        if (shouldReopenActionSheet && otherUser != null) {
            reopenActionSheet(commentMedia, usersGender, otherUser!!, actionSheetState)
        }
    }

    override fun onNotePurchaseSuccess() {
        // A missing destination or a destination without a label ends the call with nothing done.
        val destination = navController.currentDestination?.label ?: return

        // The current screen is matched by comparing its label to localized strings; a label that
        // matches none of them is ignored.
        when (destination) {
            getString(R.string.tab_bar_label_home) -> {
                homeFragment?.onNotePurchaseSuccess()
            }

            getString(R.string.premium_settings_title_premium) -> {
                mutualUpSettingsFragment?.onNotePurchaseSuccess()
            }

            getString(R.string.tab_bar_label_account) -> {
                accountFragment?.onBoostOrNotePurchaseSuccess()
            }

            getString(R.string.tab_bar_label_see_who_likes_me) -> {
                swlmFragment?.onNotePurchaseSuccess()
            }
        }
    }
}
