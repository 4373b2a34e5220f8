/*
 * Result of a premium promo redemption: redeemed flag, nullable expiry, days granted.
 */
package com.prilaren.dataobjects

import java.util.Date

data class PremiumPromoResponse(
        val redeemed: Boolean,
        val expiresDate: Date?,
        val premiumDaysGranted: Int
)
