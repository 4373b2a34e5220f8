/*
 * Callbacks for closing the fragment and for showing a receipt built from a RedeemAndReceiptState.
 */
package com.prilaren.experiences.purchased.redeem

interface RedeemAndReceiptInteractor {

    fun closeFrag()

    fun showReceipt(state: RedeemAndReceiptState)
}
