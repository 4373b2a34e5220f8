/*
 * Opens a channel's chat from the list: it builds a match profile from the channel and user,
 * lowers the chat badge for that profile, then opens the individual chat.
 */
package com.prilaren.chat.chatList

import com.prilaren.chat.isUnmatched
import com.prilaren.dataobjects.toMatchProfile

import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.models.User

internal class ChannelOpenChatLambda(
    private val channelItem: ItemState.ChannelItemState,
    private val user: User,
    private val fragment: ChatListFragment
) : () -> Unit {

    override fun invoke() {
        val profile = channelItem.channel.toMatchProfile(
            user
        )
        fragment.lowerChatBadge(profile)
        // The time argument is 0L here, whereas PushNotificationOpener passes the notification's
        // time.
        fragment.openIndividualChat(
            profile,
            0L,
            channelItem.channel.isUnmatched(),
            false,
            channelItem.channel.cid,
            false
        )
    }
}
