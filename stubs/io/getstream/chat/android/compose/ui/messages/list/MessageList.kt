/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the message list composables,
 * a plain replacement so the app's code runs. It shows the list view model's items, newest at the
 * bottom, and each message as a bubble with its content.
 */
package io.getstream.chat.android.compose.ui.messages.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.DateFormatType
import io.getstream.chat.android.compose.ui.components.Timestamp
import io.getstream.chat.android.compose.ui.components.messages.MessageBubble
import io.getstream.chat.android.compose.ui.components.messages.MessageContent
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.ReactionSorting
import io.getstream.chat.android.models.ReactionSortingBySumScore
import io.getstream.chat.android.ui.common.state.messages.list.DateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageListItemState

@Composable
fun MessageList(
    viewModel: MessageListViewModel,
    modifier: Modifier = Modifier,
    onThreadClick: (Message) -> Unit = { viewModel.openMessageThread(it) },
    onLongItemClick: (Message) -> Unit = { viewModel.selectMessage(it) },
    loadingContent: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    },
    emptyContent: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("No messages", style = ChatTheme.typography.body, color = ChatTheme.colors.textLowEmphasis)
        }
    },
    itemContent: @Composable (MessageListItemState) -> Unit = { item ->
        MessageContainer(item, ReactionSortingBySumScore, onLongItemClick = onLongItemClick)
    },
) {
    // This list never asks the view model for older messages as it scrolls, and onThreadClick is
    // never called; the SDK list loads more at the top and opens threads from a message's thread
    // footer.
    val state = viewModel.currentMessagesState
    Box(modifier) {
        when {
            state.isLoading -> loadingContent()
            state.messageItems.isEmpty() -> emptyContent()
            else -> LazyColumn(Modifier.fillMaxSize(), reverseLayout = true) {
                items(state.messageItems.asReversed()) { itemContent(it) }
            }
        }
    }
}

/** A date separator, or a message item drawn by [messageItemContent]. */
@Composable
fun MessageContainer(
    messageListItemState: MessageListItemState,
    reactionSorting: ReactionSorting = ReactionSortingBySumScore,
    unreadSeparatorContent: @Composable () -> Unit = {},
    onLongItemClick: (Message) -> Unit = {},
    dateSeparatorContent: @Composable (DateSeparatorItemState) -> Unit = {
        Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
            Timestamp(date = it.date, formatType = DateFormatType.DATE)
        }
    },
    messageItemContent: @Composable (MessageItemState) -> Unit = {
        MessageItem(it, reactionSorting = reactionSorting, onLongItemClick = onLongItemClick)
    },
) {
    // System messages, thread separators, typing items and unread separators draw nothing here,
    // and unreadSeparatorContent is never called, unlike the SDK container.
    when (messageListItemState) {
        is DateSeparatorItemState -> dateSeparatorContent(messageListItemState)
        is MessageItemState -> messageItemContent(messageListItemState)
        else -> Unit
    }
}

/** One message: its bubble at the end for own messages, at the start for others. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageItem(
    messageItem: MessageItemState,
    modifier: Modifier = Modifier,
    reactionSorting: ReactionSorting = ReactionSortingBySumScore,
    onLongItemClick: (Message) -> Unit = {},
    leadingContent: @Composable RowScope.(MessageItemState) -> Unit = {},
    headerContent: @Composable ColumnScope.(MessageItemState) -> Unit = {},
    centerContent: @Composable ColumnScope.(MessageItemState) -> Unit = { item ->
        val theme = if (item.isMine) ChatTheme.ownMessageTheme else ChatTheme.otherMessageTheme
        MessageBubble(
            color = theme.backgroundColor,
            shape = if (item.isMine) ChatTheme.shapes.myMessageBubble else ChatTheme.shapes.otherMessageBubble,
            modifier = Modifier.widthIn(max = ChatTheme.dimens.messageItemMaxWidth),
        ) {
            MessageContent(item.message, item.currentUser, onLongItemClick = onLongItemClick)
        }
    },
    footerContent: @Composable ColumnScope.(MessageItemState) -> Unit = { item ->
        if (item.showMessageFooter) {
            (item.message.createdAt ?: item.message.createdLocallyAt)?.let { Timestamp(date = it, formatType = DateFormatType.TIME) }
        }
    },
    trailingContent: @Composable RowScope.(MessageItemState) -> Unit = {},
) {
    // reactionSorting is unused: this item draws no reactions and no sender avatar, both of which
    // the SDK's message item shows.
    Row(
        modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 2.dp)
            .combinedClickable(onClick = {}, onLongClick = { onLongItemClick(messageItem.message) }),
        horizontalArrangement = if (messageItem.isMine) Arrangement.End else Arrangement.Start,
    ) {
        leadingContent(messageItem)
        Column(horizontalAlignment = if (messageItem.isMine) Alignment.End else Alignment.Start) {
            headerContent(messageItem)
            centerContent(messageItem)
            footerContent(messageItem)
        }
        trailingContent(messageItem)
    }
}
