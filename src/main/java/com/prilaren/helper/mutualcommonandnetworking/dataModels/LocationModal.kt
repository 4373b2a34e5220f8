package com.prilaren.helper.mutualcommonandnetworking.dataModels

/**
 * A place the user is at or has chosen: its names and coordinates.
 */
data class LocationModal(
    var city: String? = null,
    var locality: String? = null,
    var state: String? = null,
    var adminArea: String? = null,
    var countryCode: String? = null,
    var countryFullName: String? = null,
    var lat: Float = 0f,
    var lng: Float = 0f
) {
    /**
     * False for the empty default that stands in when nothing is cached: no place name and no
     * coordinates.
     */
    fun isPopulated(): Boolean =
        !countryCode.isNullOrEmpty() || !locality.isNullOrEmpty() || !adminArea.isNullOrEmpty() || lat != 0f || lng != 0f
}
