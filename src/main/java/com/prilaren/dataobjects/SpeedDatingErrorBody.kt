/*
 * Gson maps its integer errorType under the JSON key errorType.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class SpeedDatingErrorBody(
    @SerializedName("errorType") val errorType: Int
)
