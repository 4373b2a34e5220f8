/*
 * Agora call credentials: the token, the channel name, and the local and remote uids.
 */
package com.prilaren.dataobjects

data class AgoraToken(val remoteUid: Int,
                      val localUid: Int,
                      val token: String,
                      val channelName: String)
