/*
 * Describes one purchase of an experience: status flags, optional dates and the amount paid.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import java.util.Date

data class PurchasedExperience(
    val purchaseId: String,
    val userId: String,
    val easyIdentifier: String,
    val used: Boolean,
    val refund: Boolean,
    val reviewed: Boolean,
    var expired: Boolean = false,
    val experience: ExperienceModel,
    val usedAt: Date?,
    val refundAt: Date?,
    val expiresAt: Date?,
    val paymentAmount: Int,
    val redeemStarted: Boolean
)
