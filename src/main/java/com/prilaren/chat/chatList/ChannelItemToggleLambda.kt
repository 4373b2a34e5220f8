/*
 * Callback that flips a channel's favorite state for the signed-in user through the fragment's
 * toggleFavorite.
 */
package com.prilaren.chat.chatList

import com.prilaren.chat.isFavorite

import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.models.User

internal class ChannelItemToggleLambda(
    private val channelItem: ItemState.ChannelItemState,
    private val signedInUser: User,
    private val fragment: ChatListFragment
) : (Boolean) -> Unit {

    override fun invoke(swiped: Boolean) {
        // A channel that is currently a favorite is sent favorite = false, and one that is not is
        // sent true.
        fragment.toggleFavorite(
            signedInUser.id,
            favorite = !channelItem.channel.isFavorite(signedInUser.id),
            cid = channelItem.channel.cid
        )
    }
}
