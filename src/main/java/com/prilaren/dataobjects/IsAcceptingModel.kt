/*
 * Serializable model holding a match id, which Gson binds to the JSON key matchId, and an optional
 * message.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IsAcceptingModel(
        @SerializedName("matchId")
        val matchId: String,
        val message: String?
): Serializable
