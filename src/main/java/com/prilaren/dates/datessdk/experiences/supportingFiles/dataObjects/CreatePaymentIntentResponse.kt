/*
 * Holds the three nullable values returned when a payment intent is created.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class CreatePaymentIntentResponse(
    val clientSecret: String?,
    val purchaseId: String?,
    val paymentIntentId: String?
)
