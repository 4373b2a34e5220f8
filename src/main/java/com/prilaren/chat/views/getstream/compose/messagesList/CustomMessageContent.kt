/*
 * Renders the body of one chat message in a Compose message list. CustomMessageContent picks
 * Giphy-ephemeral, deleted or regular content, and regular content stacks attachments above the
 * text block, where a quoted reply sits above the message text. CustomMessageText picks colour and
 * typography and builds an AnnotatedString whose web addresses are styled and tagged with a "URL"
 * annotation. When any such annotation exists, it renders through the private ClickableText, which
 * turns a tap position into a character offset using the last stored TextLayoutResult so that a
 * tapped link opens in an ACTION_VIEW intent. Long presses always report the displayed message
 * through onLongItemClick.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.util.PatternsCompat
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.chat.isEmojiOnlyWithoutBubble
import com.prilaren.chat.isFewEmoji
import com.prilaren.chat.isNote
import com.prilaren.chat.isSingleEmoji
import com.prilaren.chat.views.getstream.compose.replies.AppQuotedMessage
import com.prilaren.extractUrls
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.grey_272525
import io.getstream.chat.android.client.utils.message.MessageUtils
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.ui.attachments.content.MessageAttachmentsContent
import io.getstream.chat.android.compose.ui.components.messages.GiphyMessageContent
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.list.GiphyAction
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState

/**
 * Schemes a matched link may already start with; a match that starts with none of them gets the first
 * entry prepended, so it opens as an http address. The check is a case-insensitive prefix comparison.
 */
private val URL_SCHEMES = listOf("http://", "https://", "rtsp://", "ftp://")

/**
 * Each slot's default lambda captures this function's own parameters, so a caller can replace one
 * slot and keep the others' default wiring to the same callbacks.
 */
@Composable
fun CustomMessageContent(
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
            onGiphyActionClick = onGiphyActionClick
        )
    },
    deletedMessageContent: @Composable () -> Unit = { DefaultMessageDeletedContent(modifier = modifier) },
    regularMessageContent: @Composable () -> Unit = {
        DefaultMessageContent(
            message = message,
            messageItem = messageItem,
            onLongItemClick = onLongItemClick,
            onQuotedMessageClick = onQuotedMessageClick,
            onMediaGalleryPreviewResult = onMediaGalleryPreviewResult
        )
    },
) {
    // The order of checks decides overlapping cases: a message that is both Giphy-ephemeral and
    // deleted shows the Giphy content.
    when {
        MessageUtils.isGiphyEphemeral(message) -> giphyEphemeralContent()
        MessageUtils.isDeleted(message) -> deletedMessageContent()
        else -> regularMessageContent()
    }
}

/**
 * Shows the default content for the Giphy message.
 *
 * @param message The message that we are displaying the content for
 * @param onGiphyActionClick Callback handler for clicks on Giphy [GiphyAction].
 */
@Composable
public fun DefaultMessageGiphyContent(
    message: Message,
    onGiphyActionClick: (GiphyAction) -> Unit,
) {
    // Delegates entirely to the chat SDK's Giphy composable, which renders the preview and raises
    // GiphyAction clicks.
    GiphyMessageContent(message = message, onGiphyActionClick = onGiphyActionClick)
}

/**
 * Shows the default content for the deleted message.
 *
 * @param modifier Modifier for styling.
 */
@Composable
public fun DefaultMessageDeletedContent(
    modifier: Modifier,
) {
    // Uses 12dp horizontal and 8dp vertical padding, the same insets CustomMessageText applies to
    // linked text, so deleted and normal bubbles line up.
    val innerPadding = 12.dp
    // The padding is chained onto the caller's modifier, so any padding the caller already set
    // adds to these values.
    val textModifier = modifier.padding(
        start = innerPadding,
        top = 8.dp,
        end = innerPadding,
        bottom = 8.dp
    )
    // The label comes from a string resource, in the theme's low-emphasis colour and italic
    // footnote style.
    Text(
        modifier = textModifier,
        text = stringResource(id = R.string.stream_compose_message_deleted),
        color = ChatTheme.colors.textLowEmphasis,
        style = ChatTheme.typography.footnoteItalic,
    )
}

/**
 * Shows the default message content, including any quoted message, text and attachments.
 *
 * @param message The message that we are displaying the content for
 * @param messageItem Message item that contains all the information for message UI representation.
 * @param onLongItemClick Handler when the user long taps on the item.
 * @param onQuotedMessageClick Handler when the user taps on a quoted message.
 */
@Composable
public fun DefaultMessageContent(
    message: Message,
    messageItem: MessageItemState,
    onLongItemClick: (Message) -> Unit,
    onMediaGalleryPreviewResult: (MediaGalleryPreviewResult) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit,
) {
    // Attachments come first in the column, so media always sits above the text.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Receives only the long-press and gallery-result callbacks; quoted-message clicks are
        // handled in the text block.
        MessageAttachmentsContent(
            message = message,
            onLongItemClick = onLongItemClick,
            onMediaGalleryPreviewResult = onMediaGalleryPreviewResult
        )

        // Because the quoted reply is drawn inside DefaultMessageTextContent, the text block is
        // shown when there is text or a quoted reply.
        if (message.text.isNotEmpty() || message.replyTo != null) {
            DefaultMessageTextContent(
                message = message,
                isMine = messageItem.isMine,
                currentUser = messageItem.currentUser,
                onLongItemClick = onLongItemClick,
                onQuotedMessageClick = onQuotedMessageClick
            )
        }
    }
}

/**
 * Shows the default message text content, which is the text and quoted message, if any.
 *
 * @param message The message that we are displaying the content for
 * @param isMine If the message is mine or not
 * @param currentUser The currently logged in user.
 * @param onLongItemClick Handler when the user long taps on the item.
 * @param onQuotedMessageClick Handler when the user taps on a quoted message.
 */
@Composable
public fun DefaultMessageTextContent(
    message: Message,
    isMine: Boolean,
    currentUser: User?,
    onLongItemClick: (Message) -> Unit,
    onQuotedMessageClick: (Message) -> Unit,
) {
    // The quote, if any, is placed above the text in the same column.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No quote is drawn when replyTo is null. A long press on the quote reports the outer
        // message, not the replied one. The wrapper is remembered with the callback and message as
        // keys, so a new lambda is made only when either changes.
        message.replyTo?.let { repliedMessage ->
            val onQuotedMessageLongClick: (Message) -> Unit =
                remember(onLongItemClick, message) { { onLongItemClick(message) } }
            // The outer message is passed as mainReplyToMessage so the quote can relate to the
            // message that contains it.
            AppQuotedMessage(
                message = repliedMessage,
                currentUser = currentUser,
                onLongItemClick = onQuotedMessageLongClick,
                onQuotedMessageClick = onQuotedMessageClick,
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
                replyMessage = message
            )
        }
        // No modifier is passed, so the text uses the default Modifier and gets its padding from
        // CustomMessageText.
        CustomMessageText(message = message, isMine = isMine, onLongItemClick = onLongItemClick)
    }
}

/**
 * Gets the chat bubble text color based on the ownership of the message.
 *
 * @param message The message that we are displaying the content for
 * @param isMine If the message is mine or not
 */
@Composable
fun GetChatBubbleTextColor(
    message: Message,
    isMine: Boolean,
) =
    if (isMine) (if (message.isNote()) grey_272525 else Color.White)
    else ChatTheme.otherMessageTheme.textStyle.color

/**
 * Represents the default message text.
 *
 * @param message The message that we are displaying the content for
 * @param isMine If the message is mine or not
 * @param modifier Modifier for styling.
 * @param onLongItemClick Handler when the user long taps on the item.
 */
@Composable
public fun CustomMessageText(
    message: Message,
    isMine: Boolean,
    modifier: Modifier = Modifier,
    onLongItemClick: (Message) -> Unit,
) {
    // The context is read during composition so the tap handler can start an activity later.
    val context = LocalContext.current
    // Own messages use grey_272525 when they are notes and white otherwise; other people's
    // messages take the theme's other-message text colour.
    val color = GetChatBubbleTextColor(message, isMine)

    // When the text contains the "<GIF>" marker, only the first URL that extractUrls finds is
    // shown. If none is found, or the list is null, the full text is shown instead.
    val msg = if (message.text.contains("<GIF>")) {
        val urls = extractUrls(message.text)
        if (urls.isNotNullOrEmpty()) {
            urls?.get(0) ?: message.text
        } else {
            message.text
        }
    } else {
        message.text
    }

    val annotatedString = buildAnnotatedMessageText(
        text = msg,
        color = color
    )

    // Collects every string annotation in the built text. buildAnnotatedMessageText adds only
    // "URL" annotations, so each entry is one link range whose item is the normalised address.
    val url = annotatedString.getStringAnnotations(0, annotatedString.lastIndex)

    // A single emoji is checked before a few emoji, so a one-emoji message gets the larger
    // singleEmoji style; all other text uses bodyBold.
    val style = when {
        message.isSingleEmoji() -> ChatTheme.typography.singleEmoji
        message.isFewEmoji() -> ChatTheme.typography.emojiOnly
        else -> ChatTheme.typography.bodyBold
    }


    // The clickable path is taken only when at least one link was found; otherwise gestures are
    // not intercepted.
    if (url.isNotEmpty()) {
        val textModifier = modifier.padding(12.dp, 8.dp, 12.dp, 8.dp)
        // The remembered long-press lambda ignores its argument and reports this message.
        val onLongPress = remember(onLongItemClick, message) {
            { onLongItemClick(message) }
        }
        ClickableText(
            text = annotatedString,
            modifier = textModifier,
            style = style,
            onLongPress = onLongPress,
            onClick = { offset ->
                val textUrl = if (url.any { offset in it.start until it.end }) {
                    // Picks the first annotation whose range holds the tapped offset. For a link
                    // spanning offsets 6 to 20, a tap resolving to offset 10 yields that link's
                    // annotated address, including any added scheme. A tap outside every link
                    // gives an empty string and does nothing.
                    url.first { offset in it.start until it.end }.item
                } else {
                    ""
                }
                if (textUrl.isNotEmpty()) {
                    // Hands the address to the system through an ACTION_VIEW intent from the
                    // composition's context.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(textUrl).normalizeScheme()))
                }
            }
        )
    } else {
        // Messages that show as emoji without a bubble drop all padding; other text gets the usual
        // 12dp by 8dp inset.
        Text(
            modifier = modifier
                .padding(
                    horizontal = if (message.isEmojiOnlyWithoutBubble()) 0.dp else 12.dp,
                    vertical = if (message.isEmojiOnlyWithoutBubble()) 0.dp else 8.dp
                )
                .clipToBounds(),
            text = annotatedString,
            style = style,
        )
    }
}

/**
 * Represents the Text composables, but one that can later be used with long taps and clicks,
 * such as [combinedClickable], for each segment of the text.
 *
 * @param text The text, in the form of [AnnotatedString] to show.
 * @param modifier Modifier for styling.
 * @param style Style used to define how the text should look like.
 * @param softWrap Whether the text should break at soft line breaks. If false, the glyphs in the text
 * will be positioned as if there was unlimited horizontal space. If [softWrap] is false, [overflow]
 * and TextAlign may have unexpected effects.
 * @param overflow How visual overflow should be handled.
 * @param maxLines An optional maximum number of lines for the text to span, wrapping if necessary.
 * If the text exceeds the given number of lines, it will be truncated according to [overflow] and
 * [softWrap]. It is required that 1 <= [maxLines].
 * @param onTextLayout Callback that is executed when a new text layout is calculated. A
 * [TextLayoutResult] object that callback provides contains paragraph information, size of the
 * text, baselines and other details. The callback can be used to add additional decoration or
 * functionality to the text. For example, to draw selection around the text.
 * @param onLongPress Handler used when the user long taps on a text segment.
 * @param onClick Handler for usual click on the text.
 *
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
    // Holds the most recent layout. It is null until the first layout pass, so a tap before then
    // is dropped rather than mapped to an offset.
    val layoutResult = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }
    val modifiers = modifier.then(
        Modifier.pointerInput(onClick, onLongPress) {
            // A long press fires onLongPress with no position. A tap converts its pixel position
            // into a character offset with the stored layout before calling onClick.
            detectTapGestures(
                onLongPress = { onLongPress() },
                onTap = { offset ->
                    layoutResult.value?.let { layoutResultValue ->
                        onClick(layoutResultValue.getOffsetForPosition(offset))
                    }
                }
            )
        }
    )
    // Wraps the caller's onTextLayout so that every new layout is first saved for tap mapping,
    // then forwarded.
    val onTextLayoutRemember: (TextLayoutResult) -> Unit =
        remember(layoutResult, onTextLayout) {
            {
                layoutResult.value = it
                onTextLayout(it)
            }
        }

    // BasicText is used so that onTextLayout is available, and the gesture modifier rides along
    // with the caller's modifier.
    BasicText(
        text = text,
        modifier = modifiers,
        style = style,
        onTextLayout = onTextLayoutRemember,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines
    )
}

/**
 * Builds annotated string for message list item.
 *
 * @param text Input text to be showed.
 * @param color Text colour.
 */
@Composable
public fun buildAnnotatedMessageText(
    text: String,
    color: Color,
): AnnotatedString {
    // The text is appended unchanged, so annotation offsets are indices into the displayed string.
    val builder = AnnotatedString.Builder()
    builder.append(text)
    val textStyle = SpanStyle(
        color = color,
        fontStyle = ChatTheme.typography.body.fontStyle
    )
    // The base colour and the body font style cover the whole text; link styles added afterwards
    // override the colour on their ranges.
    builder.addStyle(textStyle, 0, text.length)
    // extract urls and add annotations
    val matcher = PatternsCompat.AUTOLINK_WEB_URL.matcher(text)
    // Each web-URL match gets the accent colour, an underline and a "URL" annotation over the same
    // start-to-end range, with the end exclusive as the matcher reports it.
    while (matcher.find()) {
        val urlStartIndex = matcher.start()
        val urlEndIndex = matcher.end()
        val linkStyle = SpanStyle(
            color = ChatTheme.colors.primaryAccent,
            textDecoration = TextDecoration.Underline
        )
        builder.addStyle(linkStyle, urlStartIndex, urlEndIndex)

        // Group 0 is the whole match, which is always present after a successful find.
        var link = requireNotNull(matcher.group(0))
        if (!URL_SCHEMES.any { link.startsWith(it, ignoreCase = true) }) {
            link = URL_SCHEMES[0] + link
        }
        // Only the annotation carries the scheme-prefixed address; the visible text keeps the
        // original spelling.
        builder.addStringAnnotation(
            tag = "URL",
            annotation = link,
            start = urlStartIndex,
            end = urlEndIndex
        )
    }
    // Returns an immutable snapshot of the builder, with all styles and annotations applied.
    return builder.toAnnotatedString()
}
