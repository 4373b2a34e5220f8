/*
 * Carries a user's rating and optional comment for one video call.
 */
package com.prilaren.dataobjects

data class VideoCallFeedback(
    val userId: String,
    val callId: String,
    val rating: Int,
    val comment: String?
)
