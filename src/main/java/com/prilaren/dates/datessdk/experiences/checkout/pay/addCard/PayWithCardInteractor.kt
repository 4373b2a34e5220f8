/*
 * Contract for the pay-with-card flow: build a purchase body, report a successful purchase, and
 * switch between the saved-payments and add-card screens.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.addCard

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseDateBody

interface PayWithCardInteractor {
    fun getPurchaseDateBody(paymentMethodId: String?): PurchaseDateBody
    fun onPurchaseSuccess()
    fun showSavedPaymentsFrag()
    fun showAddFrag()
}
