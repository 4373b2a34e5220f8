/*
 * Report callback for a channel row. It finds the first member other than the current user and
 * passes that member's id to the fragment. If there is no such member, it does nothing.
 */
package com.prilaren.chat.chatList

import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.User

internal class ReportUserAction(
    private val channelItem: ItemState.ChannelItemState,
    private val user: User,
    private val fragment: ChatListFragment
) : () -> Unit {
    override fun invoke() {
        channelItem.channel.getOtherUsers(user).firstOrNull()?.id?.let { otherUserProfileId ->
            fragment.onReport(otherUserProfileId)
        }

    }

}
