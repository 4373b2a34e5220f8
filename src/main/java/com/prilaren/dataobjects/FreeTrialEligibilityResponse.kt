/*
 * Data class pairing an eligibility flag with an optional, nullable category string.
 */
package com.prilaren.dataobjects

data class FreeTrialEligibilityResponse(
    val isEligible: Boolean,
    val category: String?,
)
