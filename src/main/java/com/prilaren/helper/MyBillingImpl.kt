/*
 * Wraps a Play Billing client for a host activity or fragment, and that host is also the
 * BillingInteractor that receives the results. Construction builds the client with this object as
 * its purchase listener and connects at once; setup success and disconnects are reported to the
 * interactor. Product and purchase queries hand their results to the caller's lambda. SKU details,
 * purchase updates and consume results are reported through interactor methods instead. Purchases
 * start with makePurchase, which needs the host's activity.
 */
package com.prilaren.helper

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

class MyBillingImpl(
    private val billingInteractor: BillingInteractor
) :
    PurchasesUpdatedListener,
    ConsumeResponseListener {

    private var billingClient: BillingClient

    /**
     * The interactor must be a FragmentActivity, an Activity or a Fragment. Anything else fails
     * the Fragment cast with a ClassCastException, and a fragment must already be attached for
     * requireContext to succeed.
     */
    init {
        // Build `billingClient` with the context of the hosting activity or fragment.
        billingClient = when (billingInteractor) {
            is FragmentActivity -> {
                BillingClient.newBuilder(billingInteractor)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
            }
            is Activity -> {
                BillingClient.newBuilder(billingInteractor)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
            }
            else -> {
                BillingClient.newBuilder((billingInteractor as Fragment).requireContext())
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
            }
        }

        // Because the connection starts here, the interactor hears about setup without a separate
        // call to startConnection.
        startConnection()

    }


    fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Only an OK setup result is passed on; any other response code is dropped without
                // telling the interactor.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingInteractor.onBillingSetupFinished()
                }
            }

            override fun onBillingServiceDisconnected() {

                billingInteractor.onBillingServiceDisconnected()
            }
        })
    }


    fun endConnection() {
        billingClient.endConnection()
    }

    fun queryPurchases(
        productType: String,
        completion: (result: BillingResult, purchases: List<com.android.billingclient.api.Purchase>) -> Unit
    ) {
        // The result and the purchases list go unchanged to completion.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build(),
        ) { result, purchases -> completion.invoke(result, purchases) }
    }

    fun consumePurchaseAsync(purchaseToken: String) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()

        // This object is the listener, so the outcome arrives in onConsumeResponse and is passed
        // to the interactor together with the token.
        billingClient.consumeAsync(consumeParams, this)
    }

    fun getProductDetails(
        type: String,
        productsIds: List<String>,
        completion: ((result: BillingResult, details: List<ProductDetails>) -> Unit),
    ) {
        // Builds one product entry per id, all with the same type. For example, ids "a" and "b"
        // with type subs give two subs entries.
        val productsList = mutableListOf<QueryProductDetailsParams.Product>()
        productsIds.forEach { id ->
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(type)
            productsList.add(product.build())
        }

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(productsList).build()


        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { result, list ->
            completion.invoke(result, list)
        }
    }

    /**
     * The older form that the other version's paywall and notes screens call: the answer goes to
     * billingInteractor.onSkuDetailsResponse.
     */
    fun getSkuDetails(type: String, skuList: ArrayList<String>) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(type).build()
        // The response code is ignored and a null list becomes empty. The interactor gets the raw
        // JSON of each detail and a map from SKU to its detail; if a SKU repeats, the map keeps
        // the last one.
        billingClient.querySkuDetailsAsync(params) { _, list ->
            val details = list.orEmpty()
            billingInteractor.onSkuDetailsResponse(
                ArrayList(details.map { it.originalJson }),
                HashMap(details.associateBy { it.sku })
            )
        }
    }

    /** The older form of makePurchase, for the SKU details that getSkuDetails hands on. */
    fun makePurchase(skuDetails: SkuDetails) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // A fragment with no activity makes this return without starting the flow.
        val activity = billingInteractor as? Activity ?: (billingInteractor as Fragment).activity ?: return
        billingClient.launchBillingFlow(activity, params)
    }

    fun makePurchase(productDetails: ProductDetails) {
        // First non-empty offer token of the subscription offers, or "" if there is none
        var offerToken = productDetails.subscriptionOfferDetails?.run {
            // For example, offers with tokens "" and "t2" give "t2", and a null offer list gives
            // "" through the elvis.
            var counter = 0
            while (counter < size) {
                val token = this[counter].offerToken

                if (token.isNotEmpty()) {
                    return@run token
                } else {
                    counter++
                }
            }

            return@run ""
        } ?: ""

        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // The host cases are the same as in init. For a fragment that has lost its activity, the
        // flow is silently not launched.
        when (billingInteractor) {
            is FragmentActivity -> {
                billingClient.launchBillingFlow(billingInteractor, billingFlowParams)

            }
            is Activity -> {
                billingClient.launchBillingFlow(billingInteractor, billingFlowParams)

            }
            else -> {
                (billingInteractor as Fragment).activity?.let { activity ->
                    billingClient.launchBillingFlow(activity, billingFlowParams)
                }
            }
        }

    }


    /**
     * The client calls this when purchases change. Each purchase in the list is acknowledged with
     * its token, the acknowledge result is ignored, and the purchase's raw JSON is collected. The
     * interactor then gets the response code and the JSON list, which is empty when purchaseList
     * is null.
     */
    override fun onPurchasesUpdated(
        result: BillingResult,
        purchaseList: List<com.android.billingclient.api.Purchase>?
    ) {

        val purchaseData = mutableListOf<String>()

        purchaseList?.forEach { purchase ->
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->

            }


            purchaseData.add(purchase.originalJson)

        }

        billingInteractor.onPurchasesUpdated(result.responseCode, ArrayList(purchaseData))

    }

    /**
     * The parameter order flips here: the interactor takes the token first, then the response
     * code.
     */
    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        billingInteractor.onConsumeResponse(purchaseToken, result.responseCode)
    }


}
