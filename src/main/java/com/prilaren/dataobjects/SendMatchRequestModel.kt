/*
 * Holds a requested id and message for Gson; message is null when a Kotlin caller leaves it out.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class SendMatchRequestModel(@SerializedName("requestedId") val requestedId: String, @SerializedName("message") val message: String? = null)
