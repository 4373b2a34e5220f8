/*
 * Carries the calling and receiving users, the caller's name, the match and the channel of a video
 * chat, and implements Serializable so it can be passed as a whole.
 */
package com.prilaren.dataobjects

import java.io.Serializable

data class VideoChatDeepLink(
    val callingUserId: String,
    val receivingUserId: String,
    val callingUserName: String,
    val matchId: String,
    val channelName: String) : Serializable
