/*
 * Describes one chat message that Gson reads from snake_case JSON keys.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ChatMessage(
    val id: String?,
    val text: String,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("match_id")
    val matchId: String?,
    @SerializedName("created_at")
    val createdAt: Date?,
    @SerializedName("read_at")
    val readAt: Date?
)
