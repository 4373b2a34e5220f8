/*
 * Holds one user's activity summary for a given year, read by Gson under the keys named in each
 * SerializedName annotation.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class AnnualReport (
    val userId: String,
    val year: Int,
    @SerializedName("likeRate")
    val likeRate: Float?,
    @SerializedName("totalMessagesSent")
    val totalMessagesSent: Int?,
    @SerializedName("missedOpportunities")
    val missedOpportunities: Int?,
    @SerializedName("topFiveAttributes")
    val topFiveAttributes: List<Interest>,
    @SerializedName("notesSent")
    val notesSent: Int?,
    @SerializedName("goldenNotesSent")
    val goldenNotesSent: Int?
)
