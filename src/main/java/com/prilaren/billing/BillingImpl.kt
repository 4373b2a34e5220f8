/*
 * Wraps the Play Billing client and relays its outcomes to a BillingInteractor. Assigning
 * billingInteractor builds the client with this object as the purchase listener and starts
 * connecting right away. Setup success and disconnects go to the interactor. Product and purchase
 * queries answer through caller-supplied callbacks, while purchase updates and consume results
 * arrive at the listener overrides here and are passed on. billingInteractor must be assigned
 * before any other method is called, because billingClient is lateinit and is created only in that
 * setter.
 */
package com.prilaren.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.prilaren.di.Injection
import java.util.ArrayList
import javax.inject.Inject
import timber.log.Timber

class BillingImpl @Inject constructor(val context: Context) : PurchasesUpdatedListener,
    ConsumeResponseListener {

    init {
        Injection.inject(this);
    }

    private lateinit var billingClient: BillingClient

    /**
     * Each assignment, including null, builds a fresh client and opens a new connection. The field
     * is stored first so that connection callbacks can already reach the new interactor.
     */
    var billingInteractor: BillingInteractor? = null
        set(value) {
            field = value
            billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()
            startConnection()
        }

    fun startConnection() {
        Timber.d("billingManager startConnection called")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                Timber.d("billingManager billingresult isOk " + (result.responseCode == BillingClient.BillingResponseCode.OK))
                // Only an OK response is forwarded as ready; any other setup result is only
                // logged.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingInteractor?.onBillingSetupFinished()
                }
            }
            // No reconnect is attempted here; the interactor is only notified.
            override fun onBillingServiceDisconnected() {
                Timber.d("billingManager onBillingServiceDisconnected called");
                billingInteractor?.onBillingServiceDisconnected()
            }
        })
    }

    fun endConnection() {
        Timber.d("billingManager endConnection called");
        if (billingClient != null)
            billingClient.endConnection()
    }

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchaseList: MutableList<Purchase>?
    ) {
        val originalJsonArray = ArrayList<String>()
        // Every delivered purchase is acknowledged, whatever the response code, with a listener
        // that ignores the acknowledgement result. A null list still forwards the response code
        // with an empty array.
        purchaseList?.forEach { purchase ->
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()
            val listener = AcknowledgePurchaseResponseListener { }
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener)
            // Raw purchase JSON is collected in the order the library delivered the purchases.
            originalJsonArray.add(purchase.originalJson)
        }
        billingInteractor?.onPurchasesUpdated(result.responseCode, originalJsonArray)
    }

    /**
     * Receives the results of consumePurchaseAsync, because this object is passed as the consume
     * listener. The arguments are reordered so the interactor gets the token first.
     */
    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        billingInteractor?.onConsumeResponse(purchaseToken, result.responseCode)
    }

    fun queryPurchases(productType: String, completion: (BillingResult, List<Purchase>) -> Unit) {
        if (billingClient != null)
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(productType)
                    .build()
            ) { billingResult: BillingResult, purchases: List<Purchase> ->
                completion(billingResult, purchases)
            }
    }

    /**
     * The outcome is not returned here; it arrives later through onConsumeResponse.
     */
    fun consumePurchaseAsync(purchaseToken: String) {
        val params =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
        if (billingClient != null)
            billingClient.consumeAsync(params, this)
    }

    /**
     * Builds one product entry per id, all with the same product type, and queries them in a
     * single request.
     */
    fun getProductDetails(type: String, productsIds: List<String>, completion: (BillingResult, List<ProductDetails>) -> Unit) {
        Timber.d("billingManager productsIds $productsIds")
        val productList = productsIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(type)
                .build()
        }
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
        if (billingClient != null)
            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult: BillingResult, productDetailsList: List<ProductDetails> ->
                Timber.d("billingManager billingResult $billingResult productDetailsList $productDetailsList")
                completion(billingResult, productDetailsList)
            }
    }

    fun makePurchase(
        productDetails: ProductDetails,
        activity: Activity? = null,
    ) {
        // Stays empty when subscriptionOfferDetails is null, as it is for one-time products.
        var offerToken = ""
        // Use the first subscription offer that has a non-empty token
        productDetails.subscriptionOfferDetails?.let { subscriptionOfferDetails ->
            for (i in 0..subscriptionOfferDetails.size - 1) {
                offerToken = subscriptionOfferDetails[i].offerToken
                if (offerToken.isNotEmpty())
                    break
            }
        }
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // Without an activity, no billing flow is launched and nothing is reported back.
        activity?.let {
            if (billingClient != null)
                billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }
}
