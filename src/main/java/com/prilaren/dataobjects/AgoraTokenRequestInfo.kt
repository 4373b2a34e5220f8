package com.prilaren.dataobjects

/**
 * Data needed to request an agora token for a call between two users.
 *
 *  [optional]   channelName can be null
 */
data class AgoraTokenRequestInfo(val requestingUserId: String, val otherUserId: String, val channelName: String?)
