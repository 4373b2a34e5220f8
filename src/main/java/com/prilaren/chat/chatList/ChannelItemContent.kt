/*
 * Composable row for one channel in the chat list: it works out whether the channel is a favorite
 * for the fragment's signed-in user, then renders CustomChannelListItem with action objects that
 * call back into the fragment.
 */
package com.prilaren.chat.chatList

import androidx.compose.runtime.Composable

import com.prilaren.chat.isFavorite
import com.prilaren.chat.views.CustomChannelListItem

import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.models.User

internal class ChannelItemContent(
    private val fragment: ChatListFragment,
    private val user: User
) {

    @Composable
    operator fun invoke(channelItem: ItemState.ChannelItemState) {
        // The favorite state is looked up with fragment.signedInUserId, while the action objects
        // are given the user passed to this class.
        val isFav = channelItem.channel.isFavorite(
            fragment.signedInUserId
        )
        // Fresh action objects are built on each call, each bound to this channelItem.
        CustomChannelListItem(
            channelItem = channelItem,
            user = user,
            archived = false,
            isFavorited = isFav,
            onPin = PinChannelAction(channelItem, user, fragment),
            onReport = ReportUserAction(channelItem, user, fragment),
            onUnmatch = UnmatchUserAction(channelItem, user, fragment),
            openChatActions = ChannelOpenActionsLambda(fragment, user),
            onChannelClick = ChannelOpenChatLambda(channelItem, user, fragment)
        )
    }
}
