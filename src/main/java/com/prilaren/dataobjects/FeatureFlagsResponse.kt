/*
 * Holds boolean feature flags read by Gson, each from the JSON key of its own name unless
 * SerializedName names another key.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

/**
 * Two of the mapped keys, with a leading digit, a dot or hyphens, could not be Kotlin property
 * names.
 */
data class FeatureFlagsResponse(
    val debugMenu: Boolean,
    val logPuller: Boolean,
    val onboardingPaywallA: Boolean,
    val showDatesAndroid: Boolean,
    @SerializedName("oop_resurrect_100_tile_visible") val oopResurrect100TileVisible: Boolean,
    @SerializedName("2022.1_pricing_enabled") val twentyTwentyTwoPricingEnabled: Boolean,
    @SerializedName("use-swipe-rate-limit") val swipeRateLimitEnabled: Boolean,
    val allowVideoChat: Boolean,
    val advancedFiltersEnabled: Boolean,
    val showFilterWarning: Boolean,
    val speedDatingEnabled: Boolean,
    val speedDatingButtonEnabled: Boolean,
    val isGetstreamEnabledAndroid: Boolean,
    val someCollegeEnabled: Boolean,
    val allowPromoButton: Boolean,
)
