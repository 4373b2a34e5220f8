/*
 * Runs a one-time in-app purchase of notes or boosts from start to finish. It connects the billing
 * client, loads product details and prices into the button view state, and launches the purchase
 * flow. It then sends the receipt to the server through PremiumRepository, consumes the purchase
 * once the server reports it valid, and refreshes the premium balance. The implementing class owns
 * all the mutable state: the product lists, the pricing map, the receipt and consume counters, and
 * the dialog and error holders. setupBillingManager must run before startBillingConnection, and
 * onPurchase has nothing to launch until onBillingSetupFinished has filled listOfProductDetails.
 */
package com.prilaren.billing

import android.app.Activity
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_NOT_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_TIMEOUT
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.ProductDetails
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilaren.R
import com.prilaren.runOnUiThreadUtil
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.dataobjects.BoostCurrentStatus
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ErrorResponseModel
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Error
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.util.parseInAppPurchasesProductDetails
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import io.sentry.Sentry
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Implementers supply the storage behind every property, while the default methods hold the flow.
 * BillingImpl calls back into the BillingInteractor overrides here once it has been given this
 * object through setupBillingManager.
 */
interface PurchasingViewModelInterface: BillingInteractor {
    /**
     * These are the ids requested when billing setup finishes. Its first element is the only key
     * ever looked up in pricingMap, for both the button price and the reported revenue.
     */
    val listOfProductIds: MutableList<String>
    /**
     * Stays null until the product details query returns, and onPurchase iterates it with a
     * null-safe call.
     */
    var listOfProductDetails: List<ProductDetails>?
    val billingManager: Lazy<BillingImpl>
    /**
     * Lets each setup send at most one receipt even if purchase updates arrive more than once;
     * setupBillingManager resets it to false.
     */
    var hasSentReceipt: Boolean
    var isPurchasing: Boolean
    val premiumRepo: Lazy<PremiumRepository>
    val sharedPref: SharedPreferences
    val productType: String
    var userId: String?
    val res: ResourceProvider
    val _purchasingViewState: MutableStateFlow<PurchasingViewState>
    val purchasingViewState: StateFlow<PurchasingViewState>
    /**
     * Maps a product id to string fields; this code reads the "price" and "pricePerConsumable"
     * keys.
     */
    var pricingMap: Map<String, Map<String, String>>
    /**
     * Counts consume retries after a generic billing ERROR; retries continue while it is at most
     * 2.
     */
    var consumeCount: Int
    /**
     * Only read in onConsumeResponse, where a true value suppresses the consume-failure error.
     */
    var success: Boolean

    val dialogItemImpl: MutableState<AlertDialog?>

    val dialogItem: MutableLiveData<MutableState<AlertDialog?>>

    val dialog: LiveData<MutableState<AlertDialog?>>

    val errorItemImpl: MutableState<Error>

    val errorItem: MutableLiveData<MutableState<Error>>

    val error: LiveData<MutableState<Error>>

    /**
     * Updates the one shared holder and posts that same holder again; postValue allows calls from
     * background threads, and null clears the dialog.
     */
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }

    fun addError(item: Error) {
        errorItemImpl.value = item
        errorItem.postValue(errorItemImpl)
    }

    /**
     * Immutable state, so every change goes through copy and updateState, replacing the StateFlow
     * value.
     */
    data class PurchasingViewState(
        val purchaseButtonText: String = "",
        val purchaseAgainButtonText: String = "",
        val purchaseButtonEnabled: Boolean = false,
    )

    fun getPurchaseButtonString(price: String): String {
        return res.getString(R.string.boost_buy_boost, price)
    }


    fun getPurchaseAgainButtonString(price: String): String {
        return res.getString(R.string.boost_boost_again, price)
    }


    /**
     * Runs on the UI scheduler and only when the premium response has a non-null boost.
     */
    fun handleGetPremiumCompletion(boost:BoostCurrentStatus?)

    /**
     * The repository call blocks, so it runs inside fromCallable on the IO scheduler, with the
     * result observed on the UI scheduler. Responses other than Response.Success are ignored, and
     * thrown errors are only logged.
     */
    fun getPremium() {
        premiumRepo?.let {
            Single.fromCallable {
                it.get().getPremium(userId.orEmpty(), false)
            }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({response->
                if(response is Response.Success) {
                    val premiumBalanceModel = response.data as PremiumBalanceModel
                    premiumBalanceModel.boost?.let { boost ->
                        handleGetPremiumCompletion(
                            boost
                        )
                    }
                }
            }, { Timber.e(it) })
        }
    }

    /**
     * Ends the billing connection only; hasSentReceipt and pricingMap keep their values until the
     * next setupBillingManager.
     */
    fun onClose() {
        disposeOfBillingManager()
    }

    private fun dismissDialog() {
        addDialog(null)
    }


    private fun disablePurchaseButton() {
        updateState(
            _purchasingViewState.value.copy(
                purchaseButtonEnabled = false
            )
        )
    }

    private fun enablePurchaseButton() {
        updateState(
            _purchasingViewState.value.copy(
                purchaseButtonEnabled = true
            )
        )
    }

    private fun logPurchaseEvent(
        revenue: Double,
        level: NotesBoostsPaywallFragment.ConsumablesCount,
        entrance: String,
        eventName: String,
    ) {

    }
    fun onDoNotRetryReConnecting()

    /**
     * Choosing retry restarts the connection, which on success leads back to
     * onBillingSetupFinished; choosing cancel clears the purchasing flag, lets the implementer
     * react, and closes the dialog.
     */
    fun onBillingDisconnected() {
        addDialog(
            AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.billing_disconnected),
                positiveText = res.getString(R.string.actions_retry),
                positiveCallback = { startBillingConnection() },
                negativeText = res.getString(R.string.actions_cancel),
                negativeCallback = {
                    isPurchasing = false
                    onDoNotRetryReConnecting()
                    addDialog(null)
                },
                dismissCallback = { addDialog(null) },
            ),
        )
    }

    /**
     * Launches the billing flow for every loaded ProductDetails whose productId equals
     * productCode; the result comes back later through onPurchasesUpdated.
     */
    fun onPurchase(
        productCode: String,
        activity: Activity,
    ) {
        isPurchasing = true
        listOfProductDetails?.forEach {
            if (it.productId == productCode) {
                billingManager.get().makePurchase(it, activity)
            }
        }
    }



    /**
     * The code argument is not passed on, so only the message reaches the error shown to the user.
     */
    fun onPurchaseError(code: String?, message: String?) {
        onError(R.string.error_issue_persists, null, message)
    }

    private fun updateState(state: PurchasingViewState) {
        _purchasingViewState.value = state
    }

    /**
     * list holds purchase JSON strings, and only the first one is used. Success sends the receipt,
     * user cancellation stays silent, and any other outcome clears the dialog and raises an error.
     */
    override fun onPurchasesUpdated(
        responseCode: Int,
        list: ArrayList<String>,
    ) {
        isPurchasing = false
        Timber.i("billingManager.onPurchasesUpdated responseCode == BillingClient.BillingResponseCode.OK && list.isNotEmpty() ${responseCode == OK && list.isNotEmpty()}")
        if (responseCode == OK && list.isNotEmpty()) {
            try {
                // The data is parsed twice: org.json reads purchaseToken, and the Gson copy is the
                // form the repository sends.
                val dataJSON = JSONObject(list[0])
                val gsonObject: JsonObject = JsonParser.parseString(dataJSON.toString()) as JsonObject
                val purchaseToken = dataJSON.getString("purchaseToken")
                if (!hasSentReceipt) {
                    hasSentReceipt = true
                    val entrance = ""

                    var price = 0.0

                    // The revenue comes from the entry for the first product id; for example, with
                    // {"a": {"price": "4.99"}} and ids ["a"], price becomes 4.99, and without that
                    // entry it stays 0.0.
                    if(pricingMap.isNotEmpty() && listOfProductIds.isNotEmpty()) {
                        pricingMap[listOfProductIds[0]]?.get("price")?.let {
                            price = it.toDouble()
                        }
                    }
                    sendReceipt(gsonObject, purchaseToken, entrance, price)
                }
            } catch (e: JSONException) {
                Timber.e(e, "Failed to parse purchase data.")
                e.printStackTrace()
                dismissDialog()
                onPurchaseError(null, e.message)
            }
        } else if (responseCode == USER_CANCELED) {
            isPurchasing = false
        } else {
            isPurchasing = false
            dismissDialog()
            if (list.isEmpty()) {
                Timber.e("billing list of purchased items is empty")
            }
            var errorMessage = ""
            // Turns the code into its constant name for the error message; unlisted codes leave
            // the message empty.
            when (responseCode) {
                FEATURE_NOT_SUPPORTED -> errorMessage = "FEATURE_NOT_SUPPORTED"
                SERVICE_DISCONNECTED -> errorMessage = "SERVICE_DISCONNECTED"
                ITEM_ALREADY_OWNED -> errorMessage = "ITEM_ALREADY_OWNED"
                SERVICE_UNAVAILABLE -> errorMessage = "SERVICE_UNAVAILABLE"
                BILLING_UNAVAILABLE -> errorMessage = "BILLING_UNAVAILABLE"
                ITEM_UNAVAILABLE -> errorMessage = "ITEM_UNAVAILABLE"
                DEVELOPER_ERROR -> errorMessage = "DEVELOPER_ERROR"
                ERROR -> errorMessage = "ERROR"
                ITEM_NOT_OWNED -> errorMessage = "ITEM_NOT_OWNED"
                SERVICE_TIMEOUT -> errorMessage = "SERVICE_TIMEOUT"
                else -> {

                }
            }

            onPurchaseError(code = responseCode.toString(), message = errorMessage)
            // For OK with an empty list, the error is still reported but this log line is skipped.
            if (responseCode != OK) {
                Timber.e("onPurchasesUpdated: Billing response code was not 'ok' but was $responseCode which means $errorMessage")
            }
        }
    }

    private fun setBillingInteractor(billingInteractor: BillingInteractor?) {
        billingManager.get().billingInteractor = billingInteractor
    }

    /**
     * Clears the pricing and the receipt guard from any earlier session, then registers the
     * interactor that receives the billing callbacks.
     */
    fun setupBillingManager(billingInteractor: BillingInteractor) {
        Timber.i("billingManager setupBillingManager")
        pricingMap = emptyMap()
        hasSentReceipt = false
        setBillingInteractor(billingInteractor)
    }

    fun disposeOfBillingManager() {
        billingManager.get().endConnection()

    }

    fun startBillingConnection() {
        billingManager.get().startConnection()
    }

    /**
     * The product details callback may arrive off the main thread, so the view state changes are
     * posted to the UI thread.
     */
    override fun onBillingSetupFinished() {
        billingManager.get().getProductDetails(
            productType,
            listOfProductIds
        ) { _, productDetailsList ->
            Timber.d("billingManager onBillingSetupFinished from the composable productDetailsList $productDetailsList")
            listOfProductDetails = productDetailsList
            runOnUiThreadUtil {
                enablePurchaseButton()
                setPricing(productDetailsList)
            }
        }
    }

    /**
     * Disables purchasing first, then offers the retry dialog.
     */
    override fun onBillingServiceDisconnected() {
        disablePurchaseButton()
        onBillingDisconnected()
    }

    /**
     * The button texts change only when the first product id has a pricePerConsumable; otherwise
     * pricingMap is replaced and the view state is left as it is.
     */
    private fun setPricing(detailsList:  List<ProductDetails>) {
        pricingMap = parseInAppPurchasesProductDetails(detailsList)

        if (pricingMap.isNotEmpty() && listOfProductIds.isNotEmpty()) {
            // The per-consumable price string goes straight into the formatted resource strings,
            // for example "Buy for X" built from R.string.boost_buy_boost.
            pricingMap[listOfProductIds[0]]?.get("pricePerConsumable")?.let { dynamicPrice ->
                val newPurchaseString = getPurchaseButtonString(dynamicPrice)
                val newPurchaseAgainString = getPurchaseAgainButtonString(dynamicPrice)
                Timber.d("BillingManager Dynamic price $dynamicPrice newPurchaseString $newPurchaseString")
                updateState(
                    _purchasingViewState.value.copy(
                        purchaseButtonText = newPurchaseString,
                        purchaseAgainButtonText = newPurchaseAgainString,
                        purchaseButtonEnabled = false,
                    )
                )
            }
        }
    }

    /**
     * Called on the UI thread after a successful consume, once the cache is invalidated and the
     * billing connection ended.
     */
    fun onPurchaseSuccess()

    /**
     * Dropping the cached premium data first makes the following getPremium fetch the updated
     * balance.
     */
    private fun invalidatePremiumCache() {
        premiumRepo.get().invalidateCacheForUser(userId.orEmpty())
        getPremium()
    }

    /**
     * The outcome arrives asynchronously in onConsumeResponse.
     */
    private fun consumePurchase(purchaseToken: String) {
        billingManager.get().consumePurchaseAsync(purchaseToken)
    }

    /**
     * The success order matters: refresh the balance, close the verifying dialog, end the
     * connection, then notify the implementer. If consumeCount starts at 0, ERROR responses at
     * counts 0, 1 and 2 each retry, giving three retries, and the next ERROR falls through to the
     * failure branch.
     */
    override fun onConsumeResponse(
        purchaseToken: String,
        responseCode: Int,
    ) {
        if (responseCode == OK) {
            runOnUiThreadUtil {
                invalidatePremiumCache()
                dismissDialog()
                disposeOfBillingManager()
                onPurchaseSuccess()
            }
        } else if (responseCode == ERROR && consumeCount <= 2) {
            // Retry consuming a limited number of times on a generic billing error
            consumeCount++
            consumePurchase(purchaseToken)
        } else {
            // The failure is shown and logged only while success is false.
            if(!success) {
                dismissDialog()
                onPurchaseError(
                    responseCode.toString(),
                    "onConsume failed for purchasing a note or boost"
                )
                Timber.e("onConsumeResponse: Billing response code was not 'ok' but was $responseCode")
            }
        }
    }

    /**
     * Shows the verifying dialog, then posts the receipt on the IO scheduler. The purchase is
     * consumed only when the server body has valid set to true. Every error path ends in
     * handleError, which closes the dialog and shows the send-receipt error.
     */
    fun sendReceipt(gsonObject: JsonObject, purchaseToken: String, entrance: String, revenue: Double) {
        onVerifyingPurchase()

        premiumRepo?.let {
            Single.fromCallable {
                it.get().sendReceipt(gsonObject)
            }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({ it->
                if(it is Response.Success){
                    val body = it.data as JsonObject
                    Timber.d("onResponse: body:%s", body)

                    // Reads the Gson field "valid" from the server JSON body.
                    val valid = body["valid"].asBoolean
                    Timber.d("onResponse: valid:$valid")

                    if (valid) {
                        consumePurchase(purchaseToken)
                    }
                } else if(it is Response.Error.OtherError) {
                    // This default message is used when there is no error body or the body cannot
                    // be parsed.
                    var message = "SendReceiptFailed" +
                        " message " + it.message +
                        " code " + it.code + " body " + gsonObject
                    if(it.errorBody != null) {
                        try {
                            // Jackson turns the error body into ErrorResponseModel so that its
                            // code, status text and message go into the logged text; an
                            // IOException falls back to the default message.
                            val objectMapper = ObjectMapper()
                            val errorResponseModel: ErrorResponseModel =
                                objectMapper.readValue(it.errorBody, ErrorResponseModel::class.java)
                            message = "SendReceiptFailed: \nCode: " + errorResponseModel.code + " \nStatus Text:  " +
                                errorResponseModel.status_text + " \nMessage: " + errorResponseModel.message + " \n body " + gsonObject
                            Timber.e(
                                message
                            )
                            logErrors(
                                message,
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            logErrors(
                                message
                            )
                        }
                    } else {
                        logErrors(
                            message
                        )
                    }
                    handleError()
                } else if(it is Response.Error) {
                    // Any other Response.Error variant gets only the message, code and receipt
                    // logged, without parsing an error body.
                    logErrors(
                        "SendReceiptFailed" +
                            " message " + it.message +
                            " code " + it.code + " body " + gsonObject
                    )
                    handleError()
                } else {
                    // Covers response types that are neither success nor error.
                    handleError()
                }
            }, {
                // Thrown exceptions, such as a failing cast of the response data, end here and are
                // reported to Timber, Sentry and Crashlytics.
                handleError()
                Timber.e(it)
                Sentry.captureException(it)
                FirebaseCrashlytics.getInstance().recordException(it)
            })
        }
    }

    /**
     * Sends the text to Sentry as a message and to Crashlytics wrapped in an Exception, since
     * recordException needs a Throwable.
     */
    private fun logErrors(error: String) {
        Sentry.captureMessage(
           error,
        )

        FirebaseCrashlytics.getInstance().recordException(java.lang.Exception(error))
    }

    /**
     * Shows a dialog with the verifying title, an empty confirm label and a no-op action; dismissing
     * it just clears the dialog.
     */
    private fun onVerifyingPurchase(){
        addDialog(
            AlertDialog(
                title = res.getString(R.string.verifying_purchase),
                positiveText = "",
                positiveCallback = {},
                dismissCallback = { addDialog(null) }
            )
        )
    }

    /**
     * Every reported error also clears isPurchasing, so the purchasing flag cannot stay set after
     * a failure reported here.
     */
    private fun onError(
        messageId: Int,
        errorCode: String? = null,
        errorMessage: String? = null,
    ) {
        isPurchasing = false
        addError(
            item = Error(
                messageId = messageId,
                errorCode = errorCode,
                errorMessage = errorMessage,
            ),
        )
    }

    /**
     * Closes any verifying dialog before showing the send-receipt error, so both are never shown
     * together.
     */
    private fun handleError() {
        dismissDialog()
        onError(messageId = R.string.error_send_receipt_failed)
    }
}
