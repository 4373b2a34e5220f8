/*
 * Handles a channel click by opening that channel's chat with a match profile built from the
 * signed-in user.
 */
package com.prilaren.chat.chatList

import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.dataobjects.toPotentialMatch
import io.getstream.chat.android.models.Channel

class ChatListFragmentPreviewChannelClick(private val fragment: ChatListFragment) : (Channel) -> Unit {
    override fun invoke(channel: Channel): Unit {
        // With no signed-in user, or when either conversion yields null, the click does nothing.
        fragment.signedInUser?.toPotentialMatch()?.toMatchProfile()?.let { matchProfile ->
            // The third argument keeps its default value
            fragment.openIndividualChat(matchProfile, 0L, isNewMatch = false, channelId = channel.cid)
        }
    }
}
