/*
 * Customizes parts of a Stream Chat message list: a centered pill with a relative date for date
 * separators, a row with an animated typing indicator and pluralized text naming who is typing,
 * and labels above a message for its pinned state and for thread replies shown in the channel.
 * Each composable reads only the state passed to it and keeps none of its own. Colors and spacing
 * come from both ChatTheme and AppTheme.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import io.getstream.chat.android.compose.ui.components.TypingIndicator
import io.getstream.chat.android.compose.ui.components.messages.MessageHeaderLabel
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.list.DateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState

@Composable
internal fun CustomDateSeparator(state: DateSeparatorItemState) {
    Box(
        modifier = Modifier.Companion.fillMaxWidth(), contentAlignment = Alignment.Companion.Center
    ) {
        Surface(
            modifier = Modifier.Companion.padding(vertical = 8.dp),
            shape = RoundedCornerShape(16.dp),
            color = ChatTheme.colors.appBackground,
        ) {
            // The date is formatted against System.currentTimeMillis() with day resolution and
            // abbreviated relative wording. It is recomputed on every recomposition, not stored,
            // so a separator can change its wording after midnight once it redraws.
            Text(
                modifier = Modifier.Companion.padding(
                    horizontal = 16.dp, vertical = 2.dp
                ),
                text = DateUtils.getRelativeTimeSpanString(
                    state.date.time,
                    System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
                ).toString(),
                color = AppTheme.colors.textPrimary,
                style = ChatTheme.typography.body,
            )
        }
    }
}

@Composable
private fun CustomTypingIndicator(
    model: MessageListViewModel,
) {
    val typingUsers = model.typingUsers

    // Nothing is drawn when nobody is typing. This check also guards typingUsers.first() below,
    // which would throw on an empty list.
    if (typingUsers.isNotEmpty()) {
        Row(
            modifier = Modifier.Companion
                .padding(start = AppTheme.spaces.large),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Companion.CenterVertically,
        ) {
            // The plural form is picked by the total number of typers. The format arguments are
            // the first typer's name and the number of others, so three typers give quantity 3,
            // the first name and 2.
            val typingText = LocalContext.current.resources.getQuantityString(
                R.plurals.stream_compose_message_list_header_typing_users,
                typingUsers.size,
                typingUsers.first().name,
                typingUsers.size - 1
            )
            TypingIndicator()
            Text(
                text = typingText,
                color = ChatTheme.colors.textLowEmphasis,
                style = ChatTheme.typography.footnote,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Header content shown at the top of message item.
 *
 * @param messageItem Message item.
 * @param onReactionsClick Handler for when the reactions are clicked.
 */
@Composable
public fun MessageItemHeaderContent(
    messageItem: MessageItemState,
    onReactionsClick: (Message) -> Unit = {},
) {
    val message = messageItem.message
    val currentUser = messageItem.currentUser
    if (message.pinned) {
        // Ids are compared as nullable values. If both pinnedBy and currentUser are null, null ==
        // null is true and the label attributes the pin to the current user.
        val currentUserPinned = message.pinnedBy?.id == currentUser?.id
        val user = if (currentUserPinned) {
            stringResource(id = R.string.stream_compose_message_list_you)
        } else {
            message.pinnedBy?.name
        }
        MessageHeaderLabel(
            painter = painterResource(id = R.drawable.stream_compose_ic_message_pinned),
            text = user?.let {
                // If user is null, meaning someone else pinned the message and pinnedBy has no
                // name, the text is null and the pin label is shown without text.
                stringResource(id = R.string.stream_compose_pinned_to_channel_by, it)
            },
        )
    }

    // The wording depends on where the item is shown. Inside a thread the label says the reply was
    // also sent to the channel. In the channel it says the message was a reply to a thread.
    if (message.showInChannel) {
        MessageHeaderLabel(
            painter = painterResource(id = R.drawable.stream_compose_ic_thread),
            text = stringResource(id = if (messageItem.isInThread) R.string.stream_compose_also_sent_to_channel else R.string.stream_compose_replied_to_thread),
        )
    }
}
