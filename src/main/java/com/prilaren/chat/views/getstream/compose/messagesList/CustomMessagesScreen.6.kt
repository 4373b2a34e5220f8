/*
 * Customizes how each Stream Chat message row is drawn by passing app-specific slots to the
 * library's MessageItem. Long presses go either to ChatViewModel for moderation-bounced messages
 * or to message selection on MessageListViewModel. The center slot delegates to
 * DefaultMessageItemCenterContentMutual, and the leading and header slots stay empty. The footer
 * shows CustomMessageFooter fed with premium state from SeeWhoLikesMeViewModel and a flag for the
 * user's own message, then a small gap.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.chat.ChatViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import io.getstream.chat.android.client.utils.message.MessageUtils
import io.getstream.chat.android.compose.ui.messages.list.MessageItem
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ReactionSortingBySumScore
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessagePosition

/**
 * The content passed in is the single row being drawn; listViewModel also supplies the channel and
 * the whole current message list.
 */
@Composable
fun CustomMessageItemContent(
    listViewModel: MessageListViewModel,
    openPaywall: () -> Unit,
    isMale: Boolean,
    isUnmatched: Boolean,
    content: MessageItemState,
    chatViewModel: ChatViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    MessageItem(
        messageItem = content,
        reactionSorting = ReactionSortingBySumScore,
        onLongItemClick = { message ->
            // Bounced messages are handed to the chat view model instead of opening the message options
            if (MessageUtils.isModerationBounce(message)) {
                chatViewModel.addBouncedMessage(message)
            } else {
                listViewModel.selectMessage(message)
            }
        },
        leadingContent = { },
        headerContent = { },
        centerContent = { messageItemState ->
            DefaultMessageItemCenterContentMutual(
                messageItemState,
                isMale,
                listViewModel.channel,
                { listViewModel.selectMessage(it) }
            )
        },
        footerContent = lambda@{ messageItem ->

            val message = messageItem.message

            // The early return means a bounced message gets only the red text: no
            // CustomMessageFooter and no trailing spacer.
            if (MessageUtils.isModerationBounce(message)){
                Text(modifier = Modifier.padding(end = 2.dp),
                    text = stringResource(R.string.message_failed_to_send),
                    color = Color.Red)
                return@lambda
            }

            // The message list can hold item kinds other than MessageItemState, so those are
            // dropped first; only the first own message in list order gets the flag.
            val isLastUserMessage: Boolean =
                listViewModel.currentMessagesState.messageItems.filterIsInstance<MessageItemState>()
                    .firstOrNull { it.isMine }?.message?.id == message.id

            // observeAsState yields null until the LiveData emits, and the inner value may also be
            // null, so premium counts as off in both cases.
            val premiumEnabled = seeWhoLikesMeViewModel.premiumEnabled.observeAsState().value?.value ?: false

            CustomMessageFooter(
                messageItem,
                premiumEnabled,
                openPaywall,
                isLastUserMessage
            )

            // A single message (NONE) or the last of a group (BOTTOM) gets 4.dp below it; TOP and
            // MIDDLE messages get 2.dp, which keeps grouped bubbles closer together.
            Spacer(
                modifier = Modifier.size(
                    size = if (
                        messageItem.groupPosition.contains(MessagePosition.NONE)
                        || messageItem.groupPosition.contains(MessagePosition.BOTTOM)
                    ) {
                        4.dp
                    } else {
                        2.dp
                    },
                ),
            )
        }
    )
}

/**
 * && binds tighter than ||, so the spacer appears for any own message, or for another user's
 * message with no footer in a TOP or MIDDLE position.
 */
@Composable
private fun CustomMessageLeadingContent(
    modifier: Modifier,
    isUnmatched: Boolean,
    channel: Channel,
    messageItem: MessageItemState
) {
    // Only a spacer is placed here; own messages and messages not ending a group keep the space
    if (messageItem.isMine || !messageItem.showMessageFooter
        && !messageItem.groupPosition.contains(MessagePosition.BOTTOM)
        && !messageItem.groupPosition.contains(MessagePosition.NONE)
    ) {
        Spacer(modifier = modifier)
    }
}
