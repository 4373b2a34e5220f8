package com.prilaren.helper

/**
 * Billing event callbacks; response codes are passed as raw Ints.
 */
interface BillingInteractor {
    fun onPurchasesUpdated(responseCode: Int, list: ArrayList<String>)
    fun onConsumeResponse(purchaseToken: String, responseCode: Int)
    fun onBillingServiceDisconnected()
    fun onBillingSetupFinished()
}
