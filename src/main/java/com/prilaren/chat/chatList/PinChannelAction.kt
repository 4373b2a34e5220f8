/*
 * Pin toggle callback for one channel row. It receives the new pinned state, builds the match
 * profile from the captured channel item, and passes both, along with the channel cid, to the
 * fragment.
 */
package com.prilaren.chat.chatList

import com.prilaren.dataobjects.toMatchProfile

import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.models.User

internal class PinChannelAction(
    private val channelItem: ItemState.ChannelItemState,
    private val user: User,
    private val fragment: ChatListFragment
) : (Boolean) -> Unit {
    override fun invoke(isChatPinned: Boolean) {
        val matchProfile = channelItem.channel.toMatchProfile(user)
        fragment.onPin(isChatPinned, matchProfile, channelItem.channel.cid)
    }
}
