/*
 * Pairs a suspension id with the user id it belongs to.
 */
package com.prilaren.flagsSuspensionsNotifications.dataObjects

data class ReReviewRequest(
    val suspensionId: Int,
    val userId: Int
)
