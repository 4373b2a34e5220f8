package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MatchIdModel(
    @SerializedName("matchId")
    val matchId: String,
    // The message an accept carries in the other version's protocol
    @SerializedName("message")
    val message: String? = null
): Serializable
