/*
 * Boost counts as a Gson-mapped model; both increase fields are nullable Floats, so callers must
 * handle missing values.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class BoostStats(
    val likes: Int,
    val swipes: Int,
    @SerializedName("likeIncrease") val likeIncrease: Float?,
    @SerializedName("visibilityIncrease") val visibilityIncrease: Float?
)
