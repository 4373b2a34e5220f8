/*
 * Single callback used to ask for a saved payment method to be removed.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PaymentMethodModel

interface PaymentMethodMoreOptionsInteractor {
    fun removePaymentMethod(payMethod: PaymentMethodModel)
}
