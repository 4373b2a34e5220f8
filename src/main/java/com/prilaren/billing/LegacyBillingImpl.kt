/*
 * Wraps a Google Play BillingClient for an interactor that is also an activity or a fragment,
 * connecting on construction and passing connection, product, purchase and consume events back to
 * that interactor. The client is built once in init with this object as its purchases listener.
 * Results of a launched purchase flow therefore return through onPurchasesUpdated, and results of
 * consumeAsync return through onConsumeResponse. Queries and purchase launches rely on the
 * connection begun in init having finished, which the interactor learns through its
 * onBillingSetupFinished callback. After a disconnect, startConnection can be called again, and
 * endConnection releases the client.
 */
package com.prilaren.billing

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import timber.log.Timber

/**
 * The interactor also serves as the Android host: it is type-checked as FragmentActivity or
 * Activity, and otherwise cast to Fragment to supply a context and an activity.
 */
class LegacyBillingImpl constructor(private val billingInteractor: BillingInteractor) : PurchasesUpdatedListener, ConsumeResponseListener {

    private var billingClient: BillingClient
    init {
        // FragmentActivity is checked before Activity, though both branches build the same way.
        // Any other interactor is treated as a Fragment, and its context comes from
        // requireContext, which needs the fragment to be attached.
        val builder = when (billingInteractor) {
            is FragmentActivity -> BillingClient.newBuilder(billingInteractor)
            is Activity -> BillingClient.newBuilder(billingInteractor)
            else -> {
                BillingClient.newBuilder((billingInteractor as Fragment).requireContext())
            }
        }
        // The connection starts only after billingClient is assigned, so the setup callback always
        // has a built client.
        billingClient = builder.setListener(this)
                .enablePendingPurchases().build()
        startConnection()
    }

    fun startConnection() {
        Timber.d("billingManager startConnection called")
        billingClient.startConnection(object : BillingClientStateListener {
            // Only an OK response is forwarded; any other setup result is logged and the
            // interactor hears nothing.
            override fun onBillingSetupFinished(result: BillingResult) {
                Timber.d("billingManager billingresult isOk ${(result.responseCode == BillingClient.BillingResponseCode.OK)}")
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingInteractor.onBillingSetupFinished()
                }
            }

            // Forwarded so the interactor can decide whether to call startConnection again.
            override fun onBillingServiceDisconnected() {
                Timber.d("billingManager onBillingServiceDisconnected called")
                billingInteractor.onBillingServiceDisconnected()
            }
        })
    }

    fun endConnection() {
        Timber.d("billingManager endConnection called")
        billingClient.endConnection()
    }

    /**
     * The completion runs asynchronously and receives the result plus the owned purchases of
     * productType, passed through unchanged.
     */
    fun queryPurchases(productType: String, completion: (BillingResult, List<Purchase>) -> Unit) {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build()
        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult: BillingResult, purchases: MutableList<Purchase> ->
            completion.invoke(billingResult, purchases)
        }
    }

    /**
     * The outcome arrives later in onConsumeResponse, because this class is registered as the
     * consume listener.
     */
    fun consumePurchaseAsync(purchaseToken: String) {
        val consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build()
        billingClient.consumeAsync(consumeParams, this)
    }

    fun getProductDetails(type: String, productsIds: MutableList<String>, completion: (BillingResult, MutableList<ProductDetails>) -> Unit) {
        Timber.d("billingManager productsIds $productsIds")
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        // One Product entry is built per id, all with the same type, so a single call never mixes
        // in-app and subscription products.
        for (iProductId in productsIds) {
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(iProductId)
                            .setProductType(type)
                            .build())
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            Timber.d("billingManager billingResult $billingResult productDetailsList $productDetailsList")
            completion.invoke(billingResult, productDetailsList)
        }
    }

    fun makePurchase(productDetails: ProductDetails) {
        // Picks the first non-empty offer token of the subscription offers
        var selectedOfferToken = ""
        val offers = productDetails.subscriptionOfferDetails
        // A product without subscription offers, such as an in-app item, gives null here and the
        // token stays empty. For tokens ["", "abc", "def"] the loop stops at "abc". If every token
        // is empty, the last empty value remains.
        if (offers != null) {
            for (i in 0 until offers.size) {
                selectedOfferToken = offers[i].offerToken
                if (selectedOfferToken.isNotEmpty()) {
                    break
                }
            }
        }

        val productDetailsParamsList =
                listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(selectedOfferToken)
                                .build()
                )
        val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
        // The flow is launched from the interactor when it is an activity, otherwise from the
        // fragment's host activity. If the fragment has no activity, nothing is launched and no
        // callback follows.
        when (billingInteractor) {
            is FragmentActivity -> {
                billingClient.launchBillingFlow(billingInteractor, billingFlowParams)
            }
            is Activity -> {
                billingClient.launchBillingFlow(billingInteractor, billingFlowParams)
            }
            else -> {
                val activity = (billingInteractor as Fragment).activity
                if (activity != null) {
                    billingClient.launchBillingFlow(activity, billingFlowParams)
                }
            }
        }
    }

    /**
     * Implemented onPurchasesUpdated function of [PurchasesUpdatedListener] for Android Billing Library.
     * <p>
     * Called when there is an update regarding a purchase.
     * Acknowledges each completed purchase and passes their original JSON to the interactor.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchaseList: MutableList<Purchase>?) {
        val purchaseListDataString = ArrayList<String>()
        if (purchaseList != null) {
            for (purchase in purchaseList) {
                // Pending and other non-purchased states are left out entirely, so the interactor
                // only ever sees PURCHASED entries.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    continue
                }
                if (purchase.isAcknowledged) {
                    purchaseListDataString.add(purchase.originalJson)
                    continue
                }
                // The acknowledge response is ignored, and the JSON is added at once without
                // waiting for it.
                val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener {
                    // do nothing
                }
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener)
                purchaseListDataString.add(purchase.originalJson)
            }
        }

        // This is always called, even for a null list or an error code, in which case the list
        // passed on is empty.
        billingInteractor.onPurchasesUpdated(result.responseCode, purchaseListDataString)
    }

    /**
     * Implemented onConsumeResponse function of [ConsumeResponseListener] for Android Billing Library
     *
     * @param result        billing result data
     * @param purchaseToken the purchase token
     */
    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        // The argument order is reversed relative to the library callback: token first, then
        // response code.
        billingInteractor.onConsumeResponse(purchaseToken, result.responseCode)
    }
}
