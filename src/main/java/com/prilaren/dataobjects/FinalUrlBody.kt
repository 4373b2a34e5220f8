/*
 * Request body carrying an objectId, with source defaulting to "device" unless given.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class FinalUrlBody(
    @SerializedName("objectId") val objectId: String,
    val source: String = "device"
)
