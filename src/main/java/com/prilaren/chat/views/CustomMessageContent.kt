/*
 * Renders the body of a chat message in Compose. CustomMessageContent picks one of three slots: an
 * ephemeral Giphy, a deleted placeholder, or regular content. The regular path stacks attachments
 * above a text block, and that block draws any quoted reply above CustomMessageText.
 * CustomMessageText builds an AnnotatedString whose web-URL matches are underlined and tagged with
 * their URL, and picks a style from emoji checks. When the text holds links, ClickableText turns a
 * tap position into a character offset using the last layout. That offset is looked up among the
 * annotations and the URL is opened with an ACTION_VIEW intent.
 */
package com.prilaren.chat.views

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.util.PatternsCompat
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.chat.isEmojiOnlyWithoutBubble
import com.prilaren.chat.isFewEmoji
import com.prilaren.chat.isNote
import com.prilaren.chat.isSingleEmoji
import com.prilaren.extractUrls
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.grey_272525
import io.getstream.chat.android.client.utils.message.MessageUtils
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.ui.attachments.content.MessageAttachmentsContent
import io.getstream.chat.android.compose.ui.components.messages.GiphyMessageContent
import io.getstream.chat.android.compose.ui.components.messages.QuotedMessage
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.list.GiphyAction
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState

/**
 * The first entry is also the prefix added to scheme-less links in buildAnnotatedMessageText, so
 * the order of this list matters.
 */
private val URL_SCHEMES = listOf("http://", "https://")

/**
 * Each slot's default builds the stock content from this call's own parameters; only the deleted
 * default is handed the modifier.
 */
@Composable
public fun CustomMessageContent(
    message: Message,
    messageItem: MessageItemState,
    modifier: Modifier = Modifier,
    onLongItemClick: (Message) -> Unit = {},
    onGiphyActionClick: (GiphyAction) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    onMediaGalleryPreviewResult: (MediaGalleryPreviewResult) -> Unit = {},
    giphyEphemeralContent: @Composable () -> Unit = {
        DefaultMessageGiphyContent(
            message = message,
            onGiphyActionClick = onGiphyActionClick,
        )
    },
    deletedMessageContent: @Composable () -> Unit = {
        DefaultMessageDeletedContent(modifier = modifier)
    },
    regularMessageContent: @Composable () -> Unit = {
        DefaultMessageContent(
            message = message,
            messageItem = messageItem,
            onLongItemClick = onLongItemClick,
            onMediaGalleryPreviewResult = onMediaGalleryPreviewResult,
            onQuotedMessageClick = onQuotedMessageClick,
        )
    },
) {
    // The Giphy check runs first, so a message that counts as both an ephemeral Giphy and deleted
    // shows the Giphy slot.
    when {
        MessageUtils.isGiphyEphemeral(message) -> {
            giphyEphemeralContent.invoke()
        }

        MessageUtils.isDeleted(message) -> {
            deletedMessageContent.invoke()
        }

        else -> {
            regularMessageContent.invoke()
        }
    }
}

@Composable
internal fun DefaultMessageGiphyContent(
    message: Message,
    onGiphyActionClick: (GiphyAction) -> Unit,
) {
    GiphyMessageContent(
        message = message,
        onGiphyActionClick = onGiphyActionClick,
    )
}

/**
 * The deleted placeholder adds 12dp horizontal and 8dp vertical padding after whatever the
 * caller's modifier already holds.
 */
@Composable
internal fun DefaultMessageDeletedContent(
    modifier: Modifier,
) {
    val styledModifier =
        modifier
            .padding(
                start = 12.dp,
                top = 8.dp,
                end = 12.dp,
                bottom = 8.dp,
            )

    Text(
        text = stringResource(id = com.prilaren.R.string.stream_compose_message_deleted),
        modifier = styledModifier,
        color = ChatTheme.colors.textLowEmphasis,
        style = ChatTheme.typography.footnoteItalic,
    )
}

@Composable
internal fun DefaultMessageContent(
    message: Message,
    messageItem: MessageItemState,
    onLongItemClick: (Message) -> Unit,
    onMediaGalleryPreviewResult: (MediaGalleryPreviewResult) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit,
) {
    Column {
        // Placed first in the Column, so attachments sit above the text block.
        MessageAttachmentsContent(
            message = message,
            onLongItemClick = onLongItemClick,
            onMediaGalleryPreviewResult = onMediaGalleryPreviewResult,
        )

        // Attachments always render. The text block, which holds the quoted reply, is shown when
        // there is text or a quoted reply.
        if (message.text.isNotEmpty() || message.replyTo != null) {
            DefaultMessageTextContent(
                message = message,
                messageItem = messageItem,
                onLongItemClick = onLongItemClick,
                onQuotedMessageClick = onQuotedMessageClick,
            )
        }
    }
}

@Composable
internal fun DefaultMessageTextContent(
    message: Message,
    messageItem: MessageItemState,
    onLongItemClick: (Message) -> Unit,
    onQuotedMessageClick: (Message) -> Unit,
) {
    val replyMessage = message.replyTo
    Column {
        if (replyMessage != null) {
            // Long-pressing the quote reports the parent message, not the quoted one, so menus act
            // on the message being shown.
            QuotedMessage(
                message = replyMessage,
                currentUser = messageItem.currentUser,
                onLongItemClick = { onLongItemClick(message) },
                onQuotedMessageClick = onQuotedMessageClick,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                parentMessage = message,
            )
        }

        // This runs even when the text is empty and only a reply exists; the annotated string is
        // then empty and has no link annotations.
        CustomMessageText(
            message = message,
            messageItem = messageItem,
            onLongItemClick = onLongItemClick,
        )
    }
}

/**
 * The result colors the whole message text; link spans later override it with the accent color.
 */
@Composable
public fun GetChatBubbleTextColor(message: Message, isMine: Boolean) = if (isMine) {
    // Own notes get a grey text color
    if (message.isNote()) {
        grey_272525
    } else {
        Color.White
    }
} else {
    ChatTheme.otherMessageTheme.textStyle.color
}

@Composable
public fun CustomMessageText(
    message: Message,
    messageItem: MessageItemState,
    modifier: Modifier = Modifier,
    onLongItemClick: (Message) -> Unit,
) {
    val context = LocalContext.current

    val linkTextColor = GetChatBubbleTextColor(message, messageItem.isMine)

    // A "<GIF>" message is shown as its first URL instead of its raw text
    val messageText = if (message.text.contains("<GIF>")) {
        // When the text contains "<GIF>", the first entry of extractUrls' result replaces the
        // text; a null or empty result keeps the original text.
        val sortedURLs = extractUrls(message.text)
        if (sortedURLs.isNotNullOrEmpty()) {
            sortedURLs?.get(0) ?: message.text
        } else {
            message.text
        }
    } else {
        message.text
    }

    val annotatedString = buildAnnotatedMessageText(
        text = messageText,
        color = linkTextColor,
    )
    // Collects every string annotation that intersects the range. The builder adds only URL
    // annotations, so a non-empty list means the text has at least one link.
    val urls = annotatedString.getStringAnnotations(
        start = 0,
        end = annotatedString.lastIndex,
    )
    // The single-emoji check wins over the few-emoji check when both would hold; plain text falls
    // back to bodyBold.
    val textStyle = if (message.isSingleEmoji()) {
        ChatTheme.typography.singleEmoji
    } else if (message.isFewEmoji()) {
        ChatTheme.typography.emojiOnly
    } else {
        ChatTheme.typography.bodyBold
    }

    // Linked text gets tap and long-press handling. Plain text gets none, and its padding drops to
    // zero for emoji-only messages shown without a bubble.
    if (urls.isNotEmpty()) {
        ClickableText(
            text = annotatedString,
            modifier = modifier.padding(
                start = 12.dp,
                top = 8.dp,
                end = 12.dp,
                bottom = 8.dp,
            ),
            style = textStyle,
            onLongPress = {
                onLongItemClick(message)
            },
            onClick = { index ->
                val url = urls.firstOrNull { index < it.end && it.start <= index }?.item
                if (!url.isNullOrEmpty()) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url).normalizeScheme()))
                }
            },
        )
    } else {
        // clipToBounds is applied after the padding
        Text(
            text = annotatedString,
            modifier = modifier.padding(
                horizontal = if (message.isEmojiOnlyWithoutBubble()) 0.dp else 12.dp,
                vertical = if (message.isEmojiOnlyWithoutBubble()) 0.dp else 8.dp,
            ).clipToBounds(),
            style = textStyle,
        )
    }
}

/**
 * Wraps BasicText with tap and long-press detection. Tap positions can only be mapped to
 * characters after at least one layout has run.
 */
@Composable
private fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onLongPress: () -> Unit,
    onClick: (Int) -> Unit,
) {
    // Holds the latest layout. A tap that arrives before the first layout finds null and is
    // ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    BasicText(
        text = text,
        modifier = modifier.then(
            Modifier.pointerInput(onClick, onLongPress) {
                // Keyed on both callbacks, so gesture detection restarts whenever either one
                // changes instance. A long press is reported through onLongPress only and does not
                // also trigger onTap.
                detectTapGestures(
                    onLongPress = {
                        onLongPress.invoke()
                    },
                    onTap = { position ->
                        layoutResult.value?.let { layoutResult ->
                            onClick(layoutResult.getOffsetForPosition(position))
                        }
                    },
                )
            },
        ),
        style = style,
        onTextLayout = { result ->
            layoutResult.value = result
            onTextLayout(result)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}

// Underlines web links and annotates them with their URL
@Composable
public fun buildAnnotatedMessageText(
    text: String,
    color: Color,
): AnnotatedString {
    // The whole text first gets the base color and the body font style. Link spans added later
    // override the color where they overlap and add an underline.
    return buildAnnotatedString {
        append(text)
        addStyle(
            SpanStyle(
                color = color,
                fontStyle = ChatTheme.typography.body.fontStyle,
            ),
            start = 0,
            end = text.length,
        )

        // This pattern can match bare domains such as "example.com" as well as links that already
        // carry a scheme.
        val matcher = PatternsCompat.AUTOLINK_WEB_URL.matcher(text)

        while (matcher.find()) {
            val matchStart = matcher.start()
            val matchEnd = matcher.end()
            addStyle(
                style = SpanStyle(
                    color = ChatTheme.colors.primaryAccent,
                    textDecoration = TextDecoration.Underline,
                ),
                start = matchStart,
                end = matchEnd,
            )
            // group(0) is the whole match, which always exists once find() has returned true.
            var url = requireNotNull(matcher.group(0))
            if (URL_SCHEMES.none { url.startsWith(it, ignoreCase = true) } &&
                !Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://").containsMatchIn(url)
            ) {
                url = URL_SCHEMES[0] + url
            }
            // The annotation spans exactly the styled range. The click handler does not check the
            // "URL" tag, so it relies on this being the only annotation kind.
            addStringAnnotation(
                tag = "URL",
                annotation = url,
                start = matchStart,
                end = matchEnd,
            )
        }
    }
}
