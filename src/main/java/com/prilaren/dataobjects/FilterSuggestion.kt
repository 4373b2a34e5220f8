/*
 * Carries one suggested filter as an immutable value with its type, distance, age bounds, count
 * and location.
 */
package com.prilaren.dataobjects

/**
 * A count of -1 means vague mode, as isVagueMode checks.
 */
data class FilterSuggestion(
    val type: SuggestionType,
    val distance: Int,
    val ageLow: Int,
    val ageHigh: Int,
    val count: Int,
    val lng: Float,
    val lat: Float,
    val locality: String?,
    val adminArea: String?,
    val country: String?,
    val countryCode: String?,
    val stringId: String?
)
