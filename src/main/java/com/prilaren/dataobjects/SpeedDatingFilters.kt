/*
 * Speed-dating filter settings, an AppFilters subtype that is also Serializable.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SpeedDatingFilters(
        val searchByState: Boolean,
        val searchByCountry: Boolean,
        @SerializedName("maxDistance") val maxDistance: Int = 1000,
        @SerializedName("minAge") val minAge: Int = 18,
        @SerializedName("maxAge") val maxAge: Int = 65
) : AppFilters(), Serializable
