/*
 * Callbacks through which BillingImpl reports connection state, updated purchases as raw JSON, and
 * consume results with response codes.
 */
package com.prilaren.billing

import java.util.ArrayList

interface BillingInteractor {
    fun onBillingSetupFinished()
    fun onBillingServiceDisconnected()
    fun onPurchasesUpdated(
        responseCode: Int,
        originalJsonArray: ArrayList<String>
    )
    fun onConsumeResponse(
        purchaseToken: String,
        responseCode: Int
    )
}
