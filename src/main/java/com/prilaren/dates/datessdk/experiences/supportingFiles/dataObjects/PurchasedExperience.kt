/*
 * Holds one bought experience with its status flags, optional timestamps and payment amount; every
 * field is read-only except expired.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import java.util.Date

/**
 * Expired can be set after construction and defaults to false when left out.
 */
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
