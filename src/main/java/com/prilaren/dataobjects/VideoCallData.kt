package com.prilaren.dataobjects

/**
 * Video Call Model
 */
data class VideoCallData(
    val userId: String,
    val matchId: String,
    val duration: Int,
    val callDropped: Boolean
)
