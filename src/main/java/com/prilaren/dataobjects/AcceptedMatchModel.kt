/*
 * Holds a match id and the time it was accepted; Gson reads them from the JSON keys matchId and
 * acceptedAt, and Serializable lets instances go through Java serialization.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class AcceptedMatchModel(
  @SerializedName("matchId") val matchId: String,
  @SerializedName("acceptedAt") val acceptedAt: Date
) : Serializable
