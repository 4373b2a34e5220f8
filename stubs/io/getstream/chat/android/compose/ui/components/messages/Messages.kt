/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): message composables (bubble,
 * content, quoted message, giphy, header label, thread footer), a plain replacement so the app's code
 * runs. They draw the message's text and attachments plainly.
 */
package io.getstream.chat.android.compose.ui.components.messages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import io.getstream.chat.android.client.utils.message.isDeleted
import io.getstream.chat.android.client.utils.message.isGiphyEphemeral
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.ui.attachments.content.MessageAttachmentsContent
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.MessageAlignment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.list.CancelGiphy
import io.getstream.chat.android.ui.common.state.messages.list.GiphyAction
import io.getstream.chat.android.ui.common.state.messages.list.SendGiphy
import io.getstream.chat.android.ui.common.state.messages.list.ShuffleGiphy
import io.getstream.chat.android.ui.common.utils.extensions.isMine

@Composable
fun MessageBubble(
    color: Color,
    shape: Shape,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier, shape = shape, color = color, border = border) { content() }
}

/** The text of the message (or that it was deleted), its quoted message and its attachments. */
@Composable
fun MessageContent(
    message: Message,
    currentUser: User?,
    modifier: Modifier = Modifier,
    onLongItemClick: (Message) -> Unit = {},
    onGiphyActionClick: (GiphyAction) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    onMediaGalleryPreviewResult: (MediaGalleryPreviewResult) -> Unit = {},
) {
    when {
        message.isGiphyEphemeral() -> GiphyMessageContent(message, modifier, onGiphyActionClick)
        // The deleted notice is fixed English text here, while the SDK reads it from its string
        // resources.
        message.isDeleted() -> Text(
            "Message deleted", modifier = modifier.padding(12.dp, 8.dp),
            style = ChatTheme.typography.footnoteItalic, color = ChatTheme.colors.textLowEmphasis,
        )
        else -> Column(modifier) {
            message.replyTo?.let {
                QuotedMessage(it, currentUser, onLongItemClick, onQuotedMessageClick, Modifier.padding(8.dp, 4.dp), parentMessage = message)
            }
            MessageAttachmentsContent(message, onLongItemClick, onMediaGalleryPreviewResult = onMediaGalleryPreviewResult)
            if (message.text.isNotEmpty()) {
                val theme = if (message.isMine(currentUser)) ChatTheme.ownMessageTheme else ChatTheme.otherMessageTheme
                // The text is drawn plain: links are neither marked nor clickable, as they are in
                // the SDK's message text.
                Text(message.text, modifier = Modifier.padding(12.dp, 8.dp), style = theme.textStyle)
            }
        }
    }
}

/** A giphy preview only its sender sees, with send, shuffle and cancel. */
@Composable
fun GiphyMessageContent(
    message: Message,
    modifier: Modifier = Modifier,
    onGiphyActionClick: (GiphyAction) -> Unit = {},
) {
    Column(modifier) {
        message.attachments.firstOrNull()?.let {
            AsyncImage(model = it.thumbUrl ?: it.imageUrl, contentDescription = it.title, modifier = Modifier.size(200.dp))
        }
        Row(horizontalArrangement = Arrangement.SpaceEvenly) {
            // These button labels are fixed English text, while the SDK reads them from string
            // resources.
            TextButton(onClick = { onGiphyActionClick(CancelGiphy(message)) }) { Text("Cancel") }
            TextButton(onClick = { onGiphyActionClick(ShuffleGiphy(message)) }) { Text("Shuffle") }
            TextButton(onClick = { onGiphyActionClick(SendGiphy(message)) }) { Text("Send") }
        }
    }
}

/** The message that [message] quotes: a small bubble with its text. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuotedMessage(
    message: Message,
    currentUser: User?,
    onLongItemClick: (Message) -> Unit,
    onQuotedMessageClick: (Message) -> Unit,
    modifier: Modifier = Modifier,
    replyMessage: Message? = null,
    parentMessage: Message? = null,
) {
    val mine = message.isMine(currentUser)
    val theme = if (mine) ChatTheme.ownMessageTheme else ChatTheme.otherMessageTheme
    MessageBubble(
        color = theme.quotedBackgroundColor,
        shape = if (mine) ChatTheme.shapes.myMessageBubble else ChatTheme.shapes.otherMessageBubble,
        modifier = modifier.combinedClickable(
            onClick = { onQuotedMessageClick(message) },
            onLongClick = { onLongItemClick(parentMessage ?: message) },
        ),
    ) {
        // Only the quoted text is drawn here; the SDK's quoted message also shows the quoted
        // user's avatar and a preview of its attachments.
        Text(
            ChatTheme.quotedMessageTextFormatter.format(message, replyMessage, currentUser),
            modifier = Modifier.padding(ChatTheme.dimens.quotedMessageTextHorizontalPadding, ChatTheme.dimens.quotedMessageTextVerticalPadding),
            style = ChatTheme.typography.footnote, maxLines = 3, overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun MessageHeaderLabel(
    painter: Painter,
    modifier: Modifier = Modifier,
    text: String? = null,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(painter, contentDescription = null, modifier = Modifier.size(14.dp), tint = ChatTheme.colors.textLowEmphasis)
        text?.let { Text(it, style = ChatTheme.typography.footnote, color = ChatTheme.colors.textLowEmphasis) }
    }
}

/** Who replied in the thread, and how many replies. */
@Composable
fun MessageThreadFooter(
    participants: List<User>,
    text: String? = null,
    messageAlignment: MessageAlignment? = null,
    modifier: Modifier = Modifier,
    messageTextAlignment: MessageAlignment? = null,
    footnoteText: String? = null,
) {
    val alignment = messageAlignment ?: messageTextAlignment ?: MessageAlignment.Start
    Row(modifier, horizontalArrangement = if (alignment == MessageAlignment.End) Arrangement.End else Arrangement.Start) {
        // Participants appear as names joined onto the text, e.g. "2 replies · Ann, Bob", while
        // the SDK draws their avatars instead.
        Text(
            (text ?: footnoteText ?: "") + participants.joinToString(prefix = " · ") { it.name },
            style = ChatTheme.typography.footnoteBold, color = ChatTheme.colors.primaryAccent,
        )
    }
}
