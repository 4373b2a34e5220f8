/*
 * Draws a quoted (replied-to) message as one row: an avatar on the leading side for other users'
 * messages, the quoted content in the middle, and an avatar on the trailing side for the current
 * user's messages. AppQuotedMessage makes the whole row clickable and long-clickable, then fills
 * it from three slot lambdas. The defaults for those slots are the functions below. Each default
 * avatar slot checks isMine against currentUser, so only one side ever shows an avatar.
 */
package com.prilaren.chat.views.getstream.compose.replies

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.prilaren.chat.chatList.CustomChatAvatar
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.utils.extensions.isMine

@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun AppQuotedMessage(
    message: Message,
    currentUser: User?,
    onLongItemClick: (Message) -> Unit,
    onQuotedMessageClick: (Message) -> Unit,
    modifier: Modifier = Modifier,
    replyMessage: Message? = null,
    leadingContent: @Composable (Message) -> Unit = { message ->
        DefaultQuotedMessageLeadingContent(
            message = message,
            currentUser = currentUser,
        )
    },
    centerContent: @Composable RowScope.(Message) -> Unit = { message ->
        DefaultQuotedMessageCenterContent(
            message = message,
            currentUser = currentUser,
            longItemClick = onLongItemClick,
            replyMessage = replyMessage
        )
    },
    trailingContent: @Composable (Message) -> Unit = { message ->
        DefaultQuotedMessageTrailingContent(
            message = message,
            currentUser = currentUser,
        )
    },
) {
    // The interaction source is remembered so it survives recomposition. It is paired with a null
    // indication, so presses show no ripple.
    val source = remember { MutableInteractionSource() }

    // Each callback is rebuilt only when its handler or the message changes, so the same message
    // keeps the same lambda across recompositions.
    val onLongClick: (() -> Unit)? = remember(onLongItemClick, message) {
        { onLongItemClick(message) }
    }
    val onClick: (() -> Unit) = remember(onQuotedMessageClick, message) {
        { onQuotedMessageClick(message) }
    }

    Row(
        modifier = modifier.combinedClickable(
            interactionSource = source,
            indication = null,
            onLongClick = onLongClick,
            onClick = onClick
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        leadingContent(message)
        // centerContent is a RowScope extension, so the Row's scope is passed as its receiver,
        // which lets the slot use weight.
        centerContent(this, message)
        trailingContent(message)
    }
}

@Composable
public fun DefaultQuotedMessageLeadingContent(
    message: Message,
    currentUser: User?,
) {
    // The avatar goes on the left only for messages not sent by the current user; the trailing
    // slot handles the opposite case.
    if (!message.isMine(currentUser)) {
        CustomChatAvatar(
            modifier = Modifier
                .padding(start = 2.dp)
                .size(AppTheme.spaces.avatarSize),
            imageUrl = message.user.image,
            showBorder = false,
            size = AppTheme.spaces.avatarSize,
            isOnline = false
        )
        // This spacer sits after the avatar, while the trailing version puts it before, so the gap
        // always faces the center content.
        Spacer(Modifier.size(8.dp))
    }
}

@Composable
public fun DefaultQuotedMessageTrailingContent(
    message: Message,
    currentUser: User?,
) {
    if (message.isMine(currentUser)) {
        Spacer(Modifier.size(8.dp))
        CustomChatAvatar(
            modifier = Modifier
                .padding(start = 2.dp)
                .size(AppTheme.spaces.avatarSize),
            imageUrl = message.user.image,
            showBorder = false,
            size = AppTheme.spaces.avatarSize,
            isOnline = false
        )
    }
}

@Composable
public fun RowScope.DefaultQuotedMessageCenterContent(
    message: Message,
    currentUser: User?,
    longItemClick: (Message) -> Unit,
    replyMessage: Message? = null
) {
    // weight(1f, fill = false) lets the content take the free width but stay at its own size. This
    // keeps a trailing avatar beside it instead of pushed to the far edge.
    AppQuotedMessageContent(
        message = message,
        currentUser = currentUser,
        longItemClick = longItemClick,
        modifier = Modifier.weight(1f, fill = false),
        replyMessage = replyMessage,
    )
}
