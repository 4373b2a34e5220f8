/*
 * Reports whether a video call notification succeeded.
 */
package com.prilaren.dataobjects

data class VideoCallNotificationResult(val success: Boolean)
