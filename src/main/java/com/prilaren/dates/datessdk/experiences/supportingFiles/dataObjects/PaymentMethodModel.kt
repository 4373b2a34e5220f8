/*
 * Bundles a payment method id with its card and billing details.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class PaymentMethodModel(
    val id: String,
    val card: CreditCardModel,
    val billingDetails: BillingDetails
)
