package com.prilaren.helper

import com.android.billingclient.api.SkuDetails

/**
 * Billing event callbacks; response codes are passed as raw Ints.
 */
interface BillingInteractor {
    fun onPurchasesUpdated(responseCode: Int, list: ArrayList<String>)
    fun onConsumeResponse(purchaseToken: String, responseCode: Int)
    fun onBillingServiceDisconnected()
    fun onBillingSetupFinished()

    /** The answer to MyBillingImpl.getSkuDetails: each SKU's JSON, and its details by SKU id. */
    fun onSkuDetailsResponse(skuDetails: ArrayList<String>, mapOfSkuDetails: HashMap<String, SkuDetails>) {}
}
