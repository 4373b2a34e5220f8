/*
 * Shows a paywall offering a one- or three-month trial subscription, where the level comes from
 * the start intent, and runs the purchase through Google Play Billing. onCreate creates
 * MyBillingImpl with this activity as its BillingInteractor, binds the list adapter and reads the
 * "new_prices_enabled" preference, which picks one of two sets of product IDs in every later
 * billing step. After billing setup finishes, product details are fetched, kept in
 * listOfProductDetails and turned into adapter rows with price text. Tapping start looks up the
 * chosen ID in that kept list and launches the purchase. Purchase results go to the presenter as a
 * receipt, and the presenter drives the loader, dialogs and finishing back through the View
 * callbacks.
 */
package com.prilaren.freeTrial

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.prilaren.R
import com.prilaren.databinding.ActivityFreeTrialBinding
import com.prilaren.dataobjects.User
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.MyBillingImpl
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog as SupportAlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.otto.events.PremiumPurchasedEvent
import com.prilaren.toSimpleUser
import com.prilaren.user.UserRepository
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

/**
 * Plays three callback roles: view for the presenter, actions for the list adapter, and receiver
 * of billing events. Each role's methods are grouped in a region below.
 */
class FreeTrialActivity : FragmentActivity(), FreeTrialPresenter.View, FreeTrialAdapter.Activity, BillingInteractor {
    companion object {
        const val oneMonthTrialProductId = "mutualup.1month.android.trial"
        const val oneMonthTrialProductId2022 = "app.mutual.android.mutualuptrial.1month.2022.1"
        const val threeMonthTrialProductId = "mutualup.3months.android.trial"
        const val threeMonthTrialProductId2022 = "app.mutual.android.mutualuptrial.3month.2022.1"

        /**
         * The extra key must match the one read by level; if the extra is missing, the non-null
         * cast in level throws on first use.
         */
        fun start(context: Context, level: FreeTrialLevel) {
            val intent = Intent(context, FreeTrialActivity::class.java)
            intent.putExtra("free_trial_level", level)
            context.startActivity(intent)
        }
    }

    @Inject lateinit var adapter: FreeTrialAdapter
    @Inject lateinit var melviNiaHandler: MelviNiaHandler
    @Inject lateinit var userRepo: UserRepository
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var presenter: FreeTrialPresenter

    lateinit var binding: ActivityFreeTrialBinding

    /**
     * Lazy, so the intent is read on first access rather than during construction.
     */
    val level: FreeTrialLevel by lazy {
        intent.getSerializableExtra("free_trial_level") as FreeTrialLevel
    }

    private var verifyingPurchaseDialog: AlertDialog? = null
    private var user: User? = null
    var billingManager: MyBillingImpl? = null
    var listOfProductDetails: List<ProductDetails>? = null
    var newPricingEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields are ready.
        // requestWindowFeature must run before any content view is set.
        AndroidInjection.inject(this)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // This activity is passed as the BillingInteractor, so billing events arrive in the
        // methods of the BillingInteractor region below.
        billingManager = MyBillingImpl(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_trial)
        binding.freeTrialList.adapter = adapter
        setupClickListeners()
        // Read once here. Both onBillingSetupFinished and onStartFreeTrial branch on this flag, so
        // they choose IDs from the same set.
        newPricingEnabled = pref.getBoolean("new_prices_enabled", false)
        // The user loads asynchronously. Until it arrives, reportBug leaves out the footer and
        // subject, and getSupportModal uses an empty user.
        subscribeToUser()
    }

    override fun onStart() {
        super.onStart()
        // The presenter's lifecycle follows the activity's visible period.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once this is cleared, every later billingManager?. call, such as a retry from the
        // disconnect alert, does nothing.
        this.billingManager = null
    }

    private fun showAlertDialog(dialog: SupportAlertDialog) {
        val alert = getAlertDialogBuilder(this, dialog)
        // The alert is shown only while the activity is not finishing and isRunning reports it as
        // running; otherwise it is dropped without a message.
        if (!(isFinishing || !isRunning(this))) {
            showAlertDialogWithDefaultInsets(alert)
        }
    }

    private fun setupClickListeners() {
        binding.close.setOnClickListener {
            presenter.onConfirmDismiss()
        }
    }

    private fun subscribeToUser() {
        // getUserV2 runs on AppSchedulers.IO and the result is applied on AppSchedulers.UI. A
        // non-success response leaves user null, and errors are only logged.
        Single.fromCallable {
            userRepo.getUserV2(presenter.userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(Consumer {
                if (it is Response.Success) {
                    user = it.data
                }
            }, Consumer {
                Timber.e(it)
            })
    }

    private fun showVerifyingPurchaseDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
        builder.setView(R.layout.item_verifying_purchase_dialog)
        builder.setCancelable(false)

        // This guard allows at most one verifying dialog. Repeated VerifyPurchaseDialog states do
        // nothing until dismissDialog clears the reference.
        if (verifyingPurchaseDialog == null) {
            verifyingPurchaseDialog = builder.create()
            if (!(isFinishing || !isRunning(this))) {
                verifyingPurchaseDialog?.window?.setDefaultWindowInsets()
                verifyingPurchaseDialog?.show()
            }
        }
    }

    private fun dismissDialog() {
        // Clearing the reference lets the next verify state build a fresh dialog. When the
        // activity is finishing or destroyed, the reference is left as is.
        if (verifyingPurchaseDialog != null && !isFinishing && !isDestroyed) {
            verifyingPurchaseDialog?.dismiss()
            verifyingPurchaseDialog = null
        }
    }

    private fun showBillingDisconnectedAlert() {
        val alert = AlertDialog.Builder(this, R.style.MyDialogTheme)
            .create()
        alert.setMessage(getString(R.string.billing_disconnected))
        // Retry only asks the billing manager to connect again; the alert adds nothing further.
        alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.actions_retry)) { _, _ ->
            billingManager?.startConnection()
        }
        alert.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.actions_cancel)) { dialog, _ ->
            dialog.dismiss()
            // Cancel closes the whole screen, because no trial can be bought while billing is
            // disconnected.
            finish()
        }
        if (!(isFinishing || !isRunning(this))) {
            alert.window?.setDefaultWindowInsets()
            alert.show()
        }
    }

    // region FreeTrialAdapter.Activity
    override fun onStartFreeTrial() {
        Analytics.track("free_trial_tapped", AnalyticsTrackerSelector.FIREBASE)
        val pId: String
        // For example, newPricingEnabled true with level THREE selects
        // threeMonthTrialProductId2022, and false with ONE selects oneMonthTrialProductId.
        if (this.newPricingEnabled) {
            pId = when (level) {
                FreeTrialLevel.ONE -> oneMonthTrialProductId2022
                FreeTrialLevel.THREE -> threeMonthTrialProductId2022
            }
        } else {
            pId = when (level) {
                FreeTrialLevel.ONE -> oneMonthTrialProductId
                FreeTrialLevel.THREE -> threeMonthTrialProductId
            }
        }

        // If details have not arrived yet (null) or hold no matching ID, the tap only records the
        // analytics event. Every item whose ID matches triggers makePurchase.
        listOfProductDetails?.let {
            for (item in it) {
                if (item.productId == pId) {
                    billingManager?.makePurchase(item)
                }
            }
        }
    }
    // endregion

    // region FreeTrialPresenter.View
    override fun updateState(state: FreeTrialPresenter.State) {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so the presenter may call from either.
        runOnUiThread {
            binding.loader.visibility = state.loaderVisibility

            val currentDialog = state.dialog

            // A state carries at most one dialog. Any other value, including null, shows nothing
            // and leaves any dialog already open in place.
            when (currentDialog) {
                is SupportAlertDialog -> {
                    showAlertDialog(currentDialog)
                }
                is FreeTrialPresenter.VerifyPurchaseDialog -> {
                    showVerifyingPurchaseDialog()
                }
                else -> {}
            }
        }
    }

    override fun dismissFreeTrial() {
        Analytics.track("free_trial_dismissed", mapOf(Pair("source", "api")))
        // result code: free trial dismissed
        setResult(20002)
        finish()
    }

    override fun dismissVerifyingPurchaseDialog() {
        dismissDialog()
    }

    override fun updatePremiumFeatures() {
        when (level) {
            FreeTrialLevel.ONE -> {
                Analytics.track("purchased_one_month_free_trial", AnalyticsTrackerSelector.FIREBASE)
            }
            FreeTrialLevel.THREE -> {
                Analytics.track("purchased_three_month_free_trial", AnalyticsTrackerSelector.FIREBASE)
            }
        }

        // The event is posted before finishing so subscribers can react to premium. Result 20003
        // lets the caller tell a purchase apart from the 20002 dismissal.
        OttoBus.instance.post(PremiumPurchasedEvent())
        // result code: premium features enabled
        setResult(20003)
        finish()
    }

    override fun reportBug() {
        // The body is the bug text and blank lines, followed by a footer with id, gfId and app
        // version only when the user has loaded.
        val message = StringBuilder()
        message.append(resources.getString(R.string.delete_account_email_bug_reported_body))
        message.append("\n\n\n\n\n\n\n")
        user?.let {
            message.append(
                resources.getString(
                    R.string.delete_account_email_footer,
                    it.id,
                    it.gfId,
                    it.getAppVersion()
                )
            )
        }

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
        // Without a loaded user, the mail is sent with no subject.
        user?.let {
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.delete_account_email_bug_reported, it.name, it.id)
            )
        }
        intent.putExtra(Intent.EXTRA_TEXT, message.toString())
        // Sent as plain text through ACTION_SEND, with no chooser.
        startActivity(intent)
    }
    // endregion

    override fun finish() {
        super.finish()
    }

    // region BillingInteractor
    override fun onBillingSetupFinished() {
        // Both trial subscriptions of the current pricing set are requested in one query, so
        // either level can be priced from a single response.
        val productIdsList: List<String> = if (this.newPricingEnabled) listOf(oneMonthTrialProductId2022, threeMonthTrialProductId2022) else listOf(oneMonthTrialProductId, threeMonthTrialProductId)
        billingManager?.getProductDetails(BillingClient.ProductType.SUBS, productIdsList) { _, productDetailsList ->
            handleProductDetails(productDetailsList)
        }
    }

    private fun handleProductDetails(productDetailsList: List<ProductDetails>) {
        // Called from the billing callback; the list is applied on the UI thread.
        runOnUiThread {
            listOfProductDetails = productDetailsList
            // The result is indexed by product ID and then by field name. A missing ID or field
            // falls back to the literal price text below.
            val details = presenter.parseProductDetails(productDetailsList)
            // These two always read the 2022 IDs, but they are used only when newPricingEnabled is
            // true. For example, if oneMonthTrialProductId2022 is absent, the disclaimer shows
            // "24.99".
            val oneMonthPricing = details[oneMonthTrialProductId2022]?.get("monthlyPrice") ?: "24.99"
            val threeMonthPricing = details[threeMonthTrialProductId2022]?.get("formattedPrice") ?: "44.99"

            val title: String
            val body: String
            when (level) {
                FreeTrialLevel.ONE -> {
                    title = getString(R.string.free_trial_title)
                    if (newPricingEnabled) {
                        body = getString(R.string.free_trial_disclaimer, oneMonthPricing)
                    } else {
                        val price = details[oneMonthTrialProductId]?.get("monthlyPrice") ?: "14.99"
                        body = getString(R.string.free_trial_disclaimer, price)
                    }
                }
                FreeTrialLevel.THREE -> {
                    title = getString(R.string.free_two_week_trial_title)
                    if (newPricingEnabled) {
                        // The description, price and suffix are joined as "<desc> 44.99<suffix>.",
                        // with a space after the description and none before the suffix.
                        body = String.format(
                            "%s %s%s.",
                            getString(R.string.free_two_week_trial_desc),
                            threeMonthPricing,
                            getString(R.string.per_three_month_iOS))
                    } else {
                        val price = details[threeMonthTrialProductId]?.get("formattedPrice") ?: "38.99"
                        body = String.format(
                            "%s %s%s.",
                            getString(R.string.free_two_week_trial_desc),
                            price,
                            getString(R.string.per_three_month_iOS))
                    }
                }
            }

            // The header and footer carry the same title and body, and the feature rows between
            // them are fixed. Assigning a new list replaces any rows shown earlier.
            adapter.list =
                listOf(
                    FreeTrialModalData(FreeTrialRowTypes.HEADER, title, body),
                    FreeTrialTitleData(FreeTrialRowTypes.TITLE),
                    FreeTrialPremiumFeatureData(FreeTrialRowTypes.PREMIUM_FEATURE, R.drawable.ic_see_who_likes_me_white, R.string.free_trial_liked_you_detail),
                    FreeTrialPremiumFeatureData(FreeTrialRowTypes.PREMIUM_FEATURE, R.drawable.ic_wardhop_white, R.string.free_trial_ward_hop_detail),
                    FreeTrialPremiumFeatureData(FreeTrialRowTypes.PREMIUM_FEATURE, R.drawable.ic_profile_boost_white, R.string.free_trial_profile_boost_detail),
                    FreeTrialPremiumFeatureData(FreeTrialRowTypes.PREMIUM_FEATURE, R.drawable.ic_ninja_mode_white, R.string.free_trial_ninja_mode_detail),
                    FreeTrialPremiumFeatureData(FreeTrialRowTypes.PREMIUM_FEATURE, R.drawable.ic_note_white, R.string.free_trial_daily_notes_detail),
                    FreeTrialPremiumFeatureData(FreeTrialRowTypes.PREMIUM_FEATURE, R.drawable.ic_read_receipts_white, R.string.free_trial_read_receipts_detail),
                    FreeTrialPremiumFeatureData(FreeTrialRowTypes.PREMIUM_FEATURE, R.drawable.ic_double_take_white, R.string.free_trial_double_take_detail),
                    FreeTrialPremiumFeatureData(FreeTrialRowTypes.PREMIUM_FEATURE, R.drawable.ic_video_chat_white, R.string.free_trial_video_chat_detail),
                    FreeTrialModalData(FreeTrialRowTypes.FOOTER, title, body)
                )

            // The start button becomes usable only once prices are shown.
            // onBillingServiceDisconnected turns it off again.
            adapter.startFreeTrialEnabled = true
            presenter.hideLoader()
        }
    }

    /**
     * Only OK responses are acted on; any other code returns with no change to the dialogs or the
     * loader. Only the first purchase string in the list is used.
     */
    override fun onPurchasesUpdated(responseCode: Int, list: ArrayList<String>) {
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (list.isNotEmpty()) {
                try {
                    // The string is first checked with org.json and then re-parsed with Gson,
                    // because sendReceipt takes a Gson JsonObject. An org.json failure is logged
                    // and closes the verifying dialog.
                    val purchase = JSONObject(list[0])
                    val jsonElement = JsonParser().parse(purchase.toString())
                    val jsonObject = jsonElement as JsonObject
                    presenter.sendReceipt(jsonObject)
                } catch (e: JSONException) {
                    Timber.e(e, "Failed to parse purchase data.")
                    e.printStackTrace()
                    dismissDialog()
                }
            } else {
                if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    presenter.onAlreadyPurchasedError()
                } else {
                    // With an OK code but an empty list, the verifying dialog closes and the
                    // presenter receives a generic error. The code's name is appended, or an empty
                    // string for unlisted codes.
                    dismissDialog()
                    val responseCodeString = when (responseCode) {
                        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
                        BillingClient.BillingResponseCode.OK -> ""
                        BillingClient.BillingResponseCode.USER_CANCELED -> ""
                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
                        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
                        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
                        BillingClient.BillingResponseCode.ERROR -> "ERROR"
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
                        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
                        else -> ""
                    }
                    presenter.onGenericError("can't purchase mutual up from free trial: $responseCodeString")

                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        Timber.e("onPurchasesUpdated: Billing response code was not 'ok' but was $responseCode which means $responseCodeString")
                    }
                }
            }
        }
    }

    /**
     * Left empty; nothing on this screen reacts to consume results.
     */
    override fun onConsumeResponse(purchaseToken: String, responseCode: Int) {}

    override fun onBillingServiceDisconnected() {
        runOnUiThread {
            // Turning off the start button stops taps from reaching a disconnected billing
            // manager. Hiding the loader keeps the retry alert in plain view.
            adapter.startFreeTrialEnabled = false
            showBillingDisconnectedAlert()
            presenter.hideLoader()
        }
    }

    // endregion

    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): SupportAlertDialog {
        val articleIds = getListOfPrilaRenFAQArticleIds()
        // Falls back to an empty simple user when the user has not loaded or its load failed.
        val simpleUser = user?.toSimpleUser() ?: getEmptySimpleUser()
        return getSupportDialog(
            SupportRequest(
                messageId = messageId,
                context = this,
                dismissCallback = dismissCallback,
                melviNiaHandler = melviNiaHandler,
                user = simpleUser,
                customFAQArticleIds = articleIds,
                fragManager = supportFragmentManager,
                // The free trial is offered only to users without premium.
                isPremium = false,
                errorCode = errorCode,
                errorMessage = errorMessage
            )
        )
    }
}
