/*
 * Renders a quoted message inside a chat bubble whose background follows who owns the quoting
 * reply and whose shape follows who owns the quoted message. The bubble holds two slots in a row,
 * attachment first and text second. The default slots forward the same long-click handler, current
 * user and reply message the caller passed, because Kotlin default lambdas can capture earlier
 * parameters.
 */
package com.prilaren.chat.views.getstream.compose.replies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.ui.components.messages.MessageBubble
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.utils.extensions.isMine

/**
 * Displays the content of a quoted message.
 *
 * It presents the attachment content and the text content of the quoted message side by side
 * in a row.
 *
 * We also pass in the parent [replyMessage]. The background color depends on whether
 * [replyMessage] belongs to the current user.
 *
 * @param message The message the user is quoting.
 * @param currentUser The current user.
 * @param longItemClick Handler for long clicks on the quoted attachment.
 * @param modifier Modifier for styling.
 * @param replyMessage The parent message holding the reply that quotes [message].
 * @param attachmentContent Content which should be shown for the quote's attachment.
 * @param textContent Content which should be shown for the message's text.
 */
@Composable
public fun AppQuotedMessageContent(
    message: Message,
    currentUser: User?,
    longItemClick: (Message) -> Unit,
    modifier: Modifier = Modifier,
    replyMessage: Message? = null,
    attachmentContent: @Composable (Message) -> Unit = {
        DefaultQuotedMessageAttachmentContent(
            it,
            longItemClick
        )
    },
    textContent: @Composable (Message) -> Unit = {
        DefaultQuotedMessageTextContent(
            it,
            currentUser,
            replyMessage,
        )
    },
) {
    MessageBubble(
        modifier = modifier,
        color = if (replyMessage != null && !replyMessage.isMine(currentUser)) {
            // The other-user colour is used only when a reply is known and not owned by the
            // current user, so a null replyMessage falls through to the own-message colour.
            ChatTheme.otherMessageTheme.quotedBackgroundColor
        } else {
            ChatTheme.ownMessageTheme.quotedBackgroundColor
        },
        shape = if (message.isMine(currentUser)) {
            // Shape is chosen from the quoted message, not the reply. For example, your own reply
            // quoting someone else gets the own-message colour with the other-bubble shape.
            ChatTheme.shapes.myMessageBubble
        } else {
            ChatTheme.shapes.otherMessageBubble
        },
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both slots receive the quoted message, not the reply, and the attachment goes
                // first so it sits at the start of the row.
                attachmentContent(message)
                textContent(message)
            }
        },
    )
}

/**
 * The default attachment content. We simply show the attachment's content if the quoted message
 * has attachments.
 *
 * @param message The quoted message.
 * @param longItemClick Handler for long clicks on the attachment.
 */
@Composable
public fun DefaultQuotedMessageAttachmentContent(
    message: Message,
    longItemClick: (Message) -> Unit,
) {
    // A message without attachments renders nothing here, leaving only the text slot in the row.
    if (message.attachments.isNotEmpty()) {
        AppQuotedMessageAttachmentContent(message, longItemClick)
    }
}

/**
 * The default text content, showing the text of the quoted message.
 *
 * @param message The quoted message.
 * @param currentUser Current user.
 * @param replyMessage The parent message holding the reply.
 */
@Composable
public fun DefaultQuotedMessageTextContent(
    message: Message,
    currentUser: User?,
    replyMessage: Message? = null,
) {
    // replyMessage is passed on unchanged, so the text sees the same parent reply the bubble used,
    // or null when none was given.
    AppQuotedMessageText(
        message = message,
        currentUser = currentUser,
        replyMessage = replyMessage,
    )

}
