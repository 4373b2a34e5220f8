/*
 * Wraps one status string under the JSON key chatSessionStatus.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class ChatSessionStatusBody(
    @SerializedName("chatSessionStatus")
    val chatSessionStatus: String
)
