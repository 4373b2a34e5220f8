/*
 * Declares the single callback through which a saved payment method gets removed.
 */
package com.prilaren.experiences.checkout.pay.savedPayments

import com.prilaren.experiences.supportingFiles.dataObjects.PaymentMethodModel

interface PaymentMethodMoreOptionsInteractor {

    fun removePaymentMethod(payMethod: PaymentMethodModel)

}
