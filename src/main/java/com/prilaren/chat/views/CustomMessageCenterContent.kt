/*
 * Renders the middle part of one chat message row in Compose, including its bubble, its content
 * and a failure marker. DefaultMessageItemCenterContentMutual places a ReactionBubble beside
 * CenterContentWrapper, and the side depends on whether the message is the user's own.
 * CenterContentWrapper sends emoji-only messages to the library's MessageContent and all other
 * messages to CustomMessageCenterContent. That function picks a bubble shape, color and border,
 * then draws a ChatComment layout, a plain MessageBubble, or a failed bubble with an error icon on
 * top. No state is kept between calls, so every value is derived again from MessageItemState on
 * each recomposition.
 */
package com.prilaren.chat.views

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.chat.commentMapToComment
import com.prilaren.chat.hasComment
import com.prilaren.chat.isEmojiOnlyWithoutBubble
import com.prilaren.chat.isFailed
import com.prilaren.chat.isNote
import com.prilaren.chat.views.chatComment.ChatComment
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.chatNoteColor

import io.getstream.chat.android.client.utils.message.isDeleted
import io.getstream.chat.android.client.utils.message.isGiphyEphemeral
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.ui.components.messages.MessageBubble
import io.getstream.chat.android.compose.ui.components.messages.MessageContent
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.list.GiphyAction
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessagePosition

/**
 * The default center content of the message item when user message is requesting more personalization.
 *
 * @param messageItem Entity that represents message item in the list.
 * @param onLongItemClick Handler when the user selects a message.
 * @param onGiphyActionClick Handler for Giphy actions.
 * @param onQuotedMessageClick Handler for quoted message click actions.
 * @param onMediaGalleryPreviewResult Handler when a media item is clicked from a collection
 * of attachments.
 */
@Composable
public fun DefaultMessageItemCenterContentMutual(
    messageItem: MessageItemState,
    isMale: Boolean,
    channel: Channel,
    onLongItemClick: (Message) -> Unit = {},
    onGiphyActionClick: (GiphyAction) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    onMediaGalleryPreviewResult: ((MediaGalleryPreviewResult?) -> Unit) = {}
) {
    // A Row lays out its children in call order, so the ReactionBubble is drawn before the content
    // for the user's own messages and after it for other people's messages.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        if (messageItem.isMine) {
            ReactionBubble(messageItem)
            // channel is passed by position between named arguments, which Kotlin only accepts
            // while it stays in the third slot, matching the parameter order.
            CenterContentWrapper(
                messageItem = messageItem,
                isMale = isMale,
                channel,
                onLongItemClick = onLongItemClick,
                onGiphyActionClick = onGiphyActionClick,
                onQuotedMessageClick = onQuotedMessageClick,
                onMediaGalleryPreviewResult = onMediaGalleryPreviewResult,
            )
        } else {
            CenterContentWrapper(
                messageItem = messageItem,
                isMale = isMale,
                channel,
                onLongItemClick = onLongItemClick,
                onGiphyActionClick = onGiphyActionClick,
                onQuotedMessageClick = onQuotedMessageClick,
                onMediaGalleryPreviewResult = onMediaGalleryPreviewResult,
            )
            ReactionBubble(messageItem)
        }
    }
}

/**
 * Chooses the renderer for the message. Only the emoji path gets the Giphy, quoted-message and
 * media-gallery handlers, while CustomMessageCenterContent receives onLongItemClick alone.
 */
@Composable
public fun CenterContentWrapper(
    messageItem: MessageItemState,
    isMale: Boolean,
    channel: Channel,
    onLongItemClick: (Message) -> Unit = {},
    onGiphyActionClick: (GiphyAction) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    onMediaGalleryPreviewResult: ((MediaGalleryPreviewResult?) -> Unit) = {}
) {
    // The cap uses the theme's full maximum width, while the custom bubble path sets its own limit
    // 25dp narrower.
    val wrapperModifier = Modifier
        .widthIn(max = ChatTheme.dimens.messageItemMaxWidth)

    if (messageItem.message.isEmojiOnlyWithoutBubble()) {
        EmojiMessageContent(
            messageItem = messageItem,
            modifier = wrapperModifier,
            onLongItemClick = onLongItemClick,
            onGiphyActionClick = onGiphyActionClick,
            onQuotedMessageClick = onQuotedMessageClick,
            onMediaGalleryPreviewResult = onMediaGalleryPreviewResult,
        )
    } else {
        CustomMessageCenterContent(
            messageItem = messageItem,
            isMale = isMale,
            channel = channel,
            onLongItemClick = onLongItemClick
        )
    }
}

/**
 * Shows content for messages that contain emojis only.
 *
 * @param messageItem Contains the message and all the information about it.
 * @param onLongItemClick Handler when the user selects a message.
 * @param onGiphyActionClick Handler for Giphy actions.
 * @param onQuotedMessageClick Handler for quoted message click actions.
 * @param onMediaGalleryPreviewResult Handler when a media item is clicked from a collection
 * of attachments.
 */
@Composable
private fun EmojiMessageContent(
    messageItem: MessageItemState,
    modifier: Modifier = Modifier,
    onLongItemClick: (Message) -> Unit = {},
    onGiphyActionClick: (GiphyAction) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    onMediaGalleryPreviewResult: ((MediaGalleryPreviewResult?) -> Unit) = {}
) {
    val message = messageItem.message

    // When the message has not failed, MessageContent is called without the modifier, so the width
    // cap in wrapperModifier only applies to failed emoji messages.
    if (!messageItem.isFailed()) {
        MessageContent(
            message = message,
            currentUser = messageItem.currentUser,
            onLongItemClick = onLongItemClick,
            onGiphyActionClick = onGiphyActionClick,
            onQuotedMessageClick = onQuotedMessageClick,
            onMediaGalleryPreviewResult = onMediaGalleryPreviewResult,
        )
    } else {
        // The Box stacks the error icon over the content, and the icon is anchored to the
        // bottom-end corner of the area the content takes up.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            MessageContent(
                message = message,
                currentUser = messageItem.currentUser,
                onLongItemClick = onLongItemClick,
                onGiphyActionClick = onGiphyActionClick,
                onQuotedMessageClick = onQuotedMessageClick,
                onMediaGalleryPreviewResult = onMediaGalleryPreviewResult,
            )

            // The icon has no contentDescription, so screen readers skip it and the failure shows
            // only visually.
            Icon(
                painter = painterResource(id = R.drawable.stream_compose_ic_error),
                contentDescription = null,
                modifier =
                Modifier
                    .size(24.dp)
                    .align(Alignment.BottomEnd),
                tint = ChatTheme.colors.errorAccent,
            )
        }
    }
}

/**
 * The default center content of the message. We can decide which message type should be
 * used with the corresponding shapes, paddings and colors.
 *
 * @param messageItem Entity that represents message item in the list.
 * @param onLongItemClick Handler when the user selects a message.
 */
@SuppressLint("MutableCollectionMutableState")
@Composable
private fun CustomMessageCenterContent(
    messageItem: MessageItemState,
    isMale: Boolean,
    channel: Channel,
    onLongItemClick: (Message) -> Unit,
) {
    val message = messageItem.message
    val groupPosition = messageItem.groupPosition
    val isMineMessage = messageItem.isMine
    // Only other people's messages get a 1dp border in the theme's border color, and null leaves
    // the user's own bubbles borderless.
    val borderStroke = if (isMineMessage) {
        null
    } else {
        BorderStroke(1.dp, ChatTheme.colors.borders)
    }
    Column(modifier = Modifier.padding(end = 2.dp)) {
        // For example, a theme maximum of 250dp limits the bubble to 225dp.
        val bubbleModifier = Modifier.widthIn(max = ChatTheme.dimens.messageItemMaxWidth - 25.dp)
        // groupPosition is a collection of positions. A message that is TOP or MIDDLE in a
        // consecutive group gets 16dp on every corner, while any other case, such as BOTTOM, gets
        // the theme's own or other bubble shape.
        val bubbleShape = if (groupPosition.contains(MessagePosition.TOP) || groupPosition.contains(MessagePosition.MIDDLE)) {
            RoundedCornerShape(16.dp)
        } else {
            if (isMineMessage) {
                ChatTheme.shapes.myMessageBubble
            } else {
                ChatTheme.shapes.otherMessageBubble
            }
        }

        // The first matching branch wins, so a Giphy ephemeral message uses the Giphy color even
        // if deleted, and a deleted note uses the deleted color rather than chatNoteColor.
        val bubbleColor = when {
            message.isGiphyEphemeral() -> ChatTheme.colors.giphyMessageBackground
            message.isDeleted() -> if (isMineMessage) {
                ChatTheme.ownMessageTheme.deletedBackgroundColor
            } else {
                ChatTheme.otherMessageTheme.deletedBackgroundColor
            }
            message.isNote() -> chatNoteColor
            else -> if (isMineMessage) {
                ChatTheme.ownMessageTheme.backgroundColor
            } else {
                ChatTheme.otherMessageTheme.backgroundColor
            }
        }

        // Failed messages go to the else branch below before any comment check, so a failed
        // message that has a comment is still drawn as a plain bubble.
        if (!messageItem.isFailed()) {
            // The comment layout ignores bubbleShape, borderStroke, bubbleModifier and
            // onLongItemClick, and passes only bubbleColor on to ChatComment.
            if(message.hasComment()){
                // commentMapToComment can yield null. In that case the Column below is emitted
                // with no children and nothing is drawn for the message.
                val comment = message.commentMapToComment()
                // Despite its name, this value is an Alignment used for the Column's horizontal
                // alignment, not a Modifier.
                val lastItemModifier = if (messageItem.isMine)
                    Alignment.End else Alignment.Start
                Column(horizontalAlignment = lastItemModifier) {
                    if (comment != null) {
                        // The fourth ChatComment argument mirrors isMine, true for the user's own
                        // messages and false for others. The inner Column repeats the end
                        // alignment for the own-message case.
                        if(messageItem.isMine) {
                            Column(horizontalAlignment = Alignment.End) {
                                ChatComment(comment, message, bubbleColor, true, isMale = isMale, channel = channel)
                            }
                        } else {
                            ChatComment(comment, message, bubbleColor, false, isMale = isMale, channel = channel)
                        }
                    }
                }
            } else {
                // This is the regular path, and it applies the shape, border and width limit
                // computed above.
                MessageBubble(
                    color = bubbleColor,
                    shape = bubbleShape,
                    border = borderStroke,
                    modifier = bubbleModifier,
                ) {
                    CustomMessageContent(message, messageItem, onLongItemClick = onLongItemClick)
                }
            }
        } else {
            // The Box carries the width limit, so bubble, padding and icon together stay within
            // the theme maximum minus 25dp.
            Box(
                modifier = bubbleModifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // The border is not applied in this failed-message path.
                MessageBubble(
                    color = bubbleColor,
                    shape = bubbleShape,
                    modifier = Modifier.padding(end = 12.dp), // Space for error indicator.
                ) {
                    CustomMessageContent(message, messageItem, onLongItemClick = onLongItemClick)
                }

                // The 24dp icon is anchored bottom-end in the Box, so it covers the bubble's 12dp
                // end padding and reaches about 12dp into the bubble itself.
                Icon(
                    painter = painterResource(id = R.drawable.stream_compose_ic_error),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(24.dp)
                        .align(Alignment.BottomEnd),
                    tint = ChatTheme.colors.errorAccent,
                )
            }
        }
    }
}
