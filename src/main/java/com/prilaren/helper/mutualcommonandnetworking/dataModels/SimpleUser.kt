/*
 * Holds a user's identity, contact, app version and location details for Gson, with the annotated
 * fields mapped to snake_case JSON keys.
 */
package com.prilaren.helper.mutualcommonandnetworking.dataModels

import com.google.gson.annotations.SerializedName

/**
 * Only lat and lng are non-nullable; every other field may be null.
 */
data class SimpleUser(
    val id: String?,
    @SerializedName("gf_id")
    val gfId: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val avatarUrl: String?,
    val email: String?,
    val appVersion: String?,
    val location: String?,
    val lat: Float,
    val lng: Float,
    val locality: String?,
    @SerializedName("admin_area")
    val adminArea: String?,
    val country: String?,
    @SerializedName("country_code")
    val countryCode: String?
)
