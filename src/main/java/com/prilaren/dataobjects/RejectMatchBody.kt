/*
 * Carries a match id, named matchId for Gson, and an optional message; it implements Java
 * Serializable.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RejectMatchBody(
        @SerializedName("matchId") val matchId: String,
        val message: String?
) : Serializable
