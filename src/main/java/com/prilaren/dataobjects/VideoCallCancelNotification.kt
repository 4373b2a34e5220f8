/*
 * Names the user cancelling a video call and the other user.
 */
package com.prilaren.dataobjects

data class VideoCallCancelNotification(
    val cancellingUserId: String,
    val otherUserId: String
)
