/*
 * Reports whether a video call cancel notification succeeded.
 */
package com.prilaren.dataobjects

data class VideoCallCancelNotificationResult(val success: Boolean)
