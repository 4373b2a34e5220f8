/*
 * Holds a channel name and socket id, and toString prints both quoted inside PusherAuthModel{...}.
 */
package com.prilaren.service

data class PusherAuthModel(
        val channelName: String,
        val socketId: String
) {
    override fun toString(): String {
        return "PusherAuthModel{" +
                "channelName='" + channelName + '\''.toString() +
                ", socketId='" + socketId + '\''.toString() +
                '}'.toString()
    }
}
