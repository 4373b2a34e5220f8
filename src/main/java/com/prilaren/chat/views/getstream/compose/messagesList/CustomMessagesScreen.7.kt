/*
 * Draws the footer under one chat message. It first shows a thread summary when the message has
 * thread participants and the list is not already inside a thread. Then, when the item's footer
 * flag is set, it adds a row holding an optional read indicator and a time stamp.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import io.getstream.chat.android.compose.state.DateFormatType
import io.getstream.chat.android.compose.ui.components.Timestamp
import io.getstream.chat.android.compose.ui.components.messages.MessageThreadFooter
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState

/**
 * The caller's isPremium is passed to the read icon as isMyProfileInvisibleMode. openPaywall is
 * only forwarded to that icon.
 */
@Composable
private fun CustomMessageFooter(
    messageItem: MessageItemState,
    isPremium: Boolean,

    openPaywall: () -> Unit,

    isLastMessage: Boolean,
) {
    val message = messageItem.message
    val threadParticipants = message.threadParticipants
    val replyCount = message.replyCount
    // Inside a thread view the summary would point at the thread already on screen, so it is left
    // out there.
    val shouldRenderFooter = threadParticipants.isNotEmpty() && !messageItem.isInThread
    val alignment = ChatTheme.messageAlignmentProvider.provideMessageAlignment(messageItem)

    if (shouldRenderFooter) {
        // The plural form is chosen by replyCount, which is also filled into the text. For
        // example, 1 picks the singular entry and 3 picks the plural with "3" inserted.
        val footnoteText = LocalContext.current.resources.getQuantityString(
            R.plurals.stream_compose_message_list_thread_footnote,
            replyCount,
            replyCount,
        )

        MessageThreadFooter(
            messageTextAlignment = alignment,
            participants = threadParticipants,
            footnoteText = footnoteText,
        )
    }

    if (messageItem.showMessageFooter) {
        Row(
            modifier = Modifier.padding(start = 0.dp, top = 4.dp, bottom = 4.dp, end = AppTheme.spaces.individualChatMessageEnd),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            // The read indicator is only shown on the user's own last message
            if (messageItem.isMine) {
                // Own messages that are not the last one get no icon, so only one read state is
                // ever shown.
                if (isLastMessage) {
                    CustomMessageReadIcon(
                        isMyProfileInvisibleMode = isPremium,
                        modifier = Modifier.padding(end = AppTheme.spaces.individualChatMessageEnd),
                        openPaywall = openPaywall,
                        isRead = messageItem.isMessageRead
                    )
                }
            }

            (message.updatedAt ?: message.createdAt ?: message.createdLocallyAt)?.also {
                // The time is the first non-null of updatedAt, createdAt and createdLocallyAt. If
                // all three are null, no timestamp is drawn.
                Timestamp(
                    time = it, modifier = Modifier.padding(end = AppTheme.spaces.individualChatMessageEnd),
                    dateFormatType = DateFormatType.TIME,
                )
            }
        }
    }
}
