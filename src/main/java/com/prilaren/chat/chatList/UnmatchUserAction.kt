/*
 * Unmatch callback for a channel row: finds the first member other than the current user and asks
 * the fragment to unmatch that id, or does nothing if there is none.
 */
package com.prilaren.chat.chatList

import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.User

internal class UnmatchUserAction(
    private val channelItem: ItemState.ChannelItemState,
    private val user: User,
    private val fragment: ChatListFragment
) : () -> Unit {
    override fun invoke() {
        channelItem.channel.getOtherUsers(user).firstOrNull()?.id?.let { otherUserProfileId ->
            fragment.onUnmatch(otherUserProfileId, isLongPress = false, isGetStream = true)
        }


    }

}
