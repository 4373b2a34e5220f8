/*
 * Renders one entry of the chat message list, first replacing one exact frozen-channel system text
 * with a localized notice that the chat has ended. The constructor captures the view models, the
 * paywall callback and the isMale and isUnmatched flags. These are passed unchanged into
 * CustomMessageItemContent for every message, so one instance can draw the whole list.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.prilaren.R
import com.prilaren.chat.ChatViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

import io.getstream.chat.android.compose.ui.messages.list.MessageContainer
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.ReactionSortingBySumScore
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageListItemState

internal class MessageItemLambda(
    private val listViewModel: MessageListViewModel,
    private val openPaywall: () -> Unit,
    private val isMale: Boolean,
    private val isUnmatched: Boolean,
    private val chatViewModel: ChatViewModel,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    @Composable
    operator fun invoke(item: MessageListItemState) {
        // The frozen-channel system text is replaced by a localized "chat ended" notice
        val modifiedState =
            if (item is MessageItemState
                && item.message.text == "Sorry, this channel has been frozen by the admin"
            ) {
                // stringResource is composable, so the notice is built during composition and
                // follows the current locale; its two parts are joined by a single space.
                val text =
                    "${stringResource(R.string.chat_chat_has_ended)}\u0020${stringResource(R.string.chat_conversation_will_be_archived)}"
                // Only the message text changes on a copy; the matching rule is exact string
                // equality, so any other wording is displayed as received.
                item.copy(
                    message = item.message.copy(
                        text = text
                    )
                )
            } else {
                item
            }
        // Reactions are ordered by summed score, the empty unreadSeparatorContent draws no unread
        // separator, and items that are not messages, such as separators, pass through unmodified.
        MessageContainer(
            if (modifiedState is MessageItemState) modifiedState else item,
            ReactionSortingBySumScore,
            unreadSeparatorContent = {},
            messageItemContent = { content ->
                CustomMessageItemContent(
                    listViewModel = listViewModel,
                    openPaywall = openPaywall,
                    isMale = isMale,
                    isUnmatched = isUnmatched,
                    content = content,
                    chatViewModel = chatViewModel,
                    seeWhoLikesMeViewModel = seeWhoLikesMeViewModel
                )
            }
        )
    }
}
