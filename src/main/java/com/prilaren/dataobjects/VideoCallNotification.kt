/*
 * Names the calling user, the receiving user and the channel for a video call.
 */
package com.prilaren.dataobjects

data class VideoCallNotification(
    val callingUserId: String,
    val receivingUserId: String,
    val channelName: String
)
