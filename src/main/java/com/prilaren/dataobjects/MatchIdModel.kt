package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MatchIdModel(
    @SerializedName("matchId")
    val matchId: String
): Serializable
