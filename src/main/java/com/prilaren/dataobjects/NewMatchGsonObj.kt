/*
 * Gson model of a new match: user_id and match_id map to camelCase fields, and matchedAt may be
 * null.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName
import java.util.Date

data class NewMatchGsonObj(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("match_id")
    val matchId: String,
    val matchedAt: Date?
)
