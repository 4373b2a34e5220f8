/*
 * Callbacks for closing the redeem fragment and for showing a receipt built from a state.
 */
package com.prilaren.dates.datessdk.experiences.purchased.redeem

interface RedeemAndReceiptInteractor{
    fun closeRedeemFrag()
    fun showReceipt(state: RedeemAndReceiptState)
}
