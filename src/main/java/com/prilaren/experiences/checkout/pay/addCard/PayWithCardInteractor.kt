/*
 * Declares the callbacks a card-payment flow uses to build a purchase request, report success and
 * switch between add-card and saved-payment screens.
 */
package com.prilaren.experiences.checkout.pay.addCard

import com.prilaren.experiences.supportingFiles.dataObjects.PurchaseDateBody

interface PayWithCardInteractor {

    fun getPurchaseDateBody(paymentMethodId: String?): PurchaseDateBody
    fun onPurchaseSuccess()
    fun showAddFrag()
    fun showSavedPaymentsFrag()

}
