/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the channel list composables,
 * a plain replacement so the app's code runs. Each channel shows its name (or the other members)
 * and its last message; the list asks the view model for more near its end.
 */
package io.getstream.chat.android.compose.ui.channels.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import io.getstream.chat.android.compose.state.DateFormatType
import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.compose.ui.components.Timestamp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.getLastMessage
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

@Composable
fun ChannelList(
    viewModel: ChannelListViewModel? = null,
    modifier: Modifier = Modifier,
    channelListViewModel: ChannelListViewModel? = null,
    onChannelClick: (Channel) -> Unit = {},
    onChannelLongClick: (Channel) -> Unit = {},
    loadingContent: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    },
    emptyContent: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("No channels", style = ChatTheme.typography.body) }
    },
    channelContent: @Composable (ItemState.ChannelItemState) -> Unit = { item ->
        DefaultChannelItem(item, onChannelClick, onChannelLongClick)
    },
) {
    val vm = requireNotNull(viewModel ?: channelListViewModel) { "ChannelList needs its view model" }
    val state = vm.channelsState
    Box(modifier) {
        when {
            state.isLoading -> loadingContent()
            state.channelItems.isEmpty() -> emptyContent()
            else -> LazyColumn(Modifier.fillMaxSize()) {
                itemsIndexed(state.channelItems) { index, item ->
                    if (item is ItemState.ChannelItemState) channelContent(item)
                    if (index == state.channelItems.lastIndex && !state.endOfChannels) LaunchedEffect(index) { vm.loadMore() }
                }
            }
        }
    }
}

@Composable
private fun DefaultChannelItem(item: ItemState.ChannelItemState, onClick: (Channel) -> Unit, onLongClick: (Channel) -> Unit) {
    val user by io.getstream.chat.android.client.ChatClient.instance().clientState.user.collectAsState()
    ChannelItem(item, user, onClick, onLongClick)
}

/**
 * The leading slot is empty by default, where the SDK shows the channel avatar, and the trailing
 * slot shows only the time, without the SDK's unread count and read status.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChannelItem(
    channelItem: ItemState.ChannelItemState,
    currentUser: User?,
    onChannelClick: (Channel) -> Unit,
    onChannelLongClick: (Channel) -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: @Composable RowScope.(ItemState.ChannelItemState) -> Unit = {},
    centerContent: @Composable RowScope.(ItemState.ChannelItemState) -> Unit = { item ->
        Column(Modifier.weight(1f).padding(horizontal = ChatTheme.dimens.channelItemHorizontalPadding)) {
            Text(
                item.channel.name.ifEmpty { item.channel.getOtherUsers(currentUser).joinToString { it.name } },
                style = ChatTheme.typography.bodyBold, color = ChatTheme.colors.textHighEmphasis, maxLines = 1,
            )
            item.channel.getLastMessage(currentUser)?.let {
                Text(it.text, style = ChatTheme.typography.body, color = ChatTheme.colors.textLowEmphasis, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    },
    trailingContent: @Composable RowScope.(ItemState.ChannelItemState) -> Unit = { item ->
        item.channel.getLastMessage(currentUser)?.createdAt?.let { Timestamp(date = it, formatType = DateFormatType.TIME) }
    },
) {
    Row(
        modifier.fillMaxWidth()
            .combinedClickable(onClick = { onChannelClick(channelItem.channel) }, onLongClick = { onChannelLongClick(channelItem.channel) })
            .padding(vertical = ChatTheme.dimens.channelItemVerticalPadding, horizontal = ChatTheme.dimens.channelItemHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent(channelItem)
        centerContent(channelItem)
        trailingContent(channelItem)
    }
}
