/*
 * Two-state premium level, either FREE or PREMIUM, with no other tiers.
 */
package com.prilaren.dataobjects

enum class PremiumStatus {
    FREE,
    PREMIUM
}
