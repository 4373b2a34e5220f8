/*
 * Channel click handler: turns the channel into a match profile for the current user and opens
 * that chat through the fragment.
 */
package com.prilaren.chat.chatList

import com.prilaren.dataobjects.toMatchProfile

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

internal class OpenChatAction(
    private val user: User,
    private val fragment: ChatListFragment
) : (Channel) -> Unit {
    override fun invoke(channel: Channel) {
        val matchProfile = channel.toMatchProfile(user)
        // Always passes callId 0 and isNewMatch true, whatever the channel.
        fragment.openIndividualChat(match = matchProfile, callId = 0L, isNewMatch = true, channelId = channel.cid)
    }

}
