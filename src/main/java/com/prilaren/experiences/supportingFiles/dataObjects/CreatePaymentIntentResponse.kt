package com.prilaren.experiences.supportingFiles.dataObjects

/**
 * Every field is nullable, so callers must check each one before use.
 */
data class CreatePaymentIntentResponse(
    val clientSecret: String?,
    val purchaseId: String?,
    val paymentIntentId: String?
)
