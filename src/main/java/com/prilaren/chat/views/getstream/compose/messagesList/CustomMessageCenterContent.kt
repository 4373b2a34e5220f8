/*
 * Draws the middle of a chat message row, meaning the message body plus its reaction bubble.
 * DefaultMessageItemCenterContentMutual lays out the row and passes the body to
 * CenterContentWrapper. The wrapper sends emoji-only messages to Stream's stock MessageContent and
 * every other message to CustomMessageCenterContent. The custom path chooses a bubble shape and a
 * background color from the message's state, then draws one of three things: a comment view, an
 * audio attachment, or a bubble holding CustomMessageContent. Failed messages on either path get
 * an error icon drawn over their bottom-end corner, and of the callbacks, the custom path uses
 * only the long-click one.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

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
import com.prilaren.chat.hasReactions
import com.prilaren.chat.isAudioAttachment
import com.prilaren.chat.isEmojiOnlyWithoutBubble
import com.prilaren.chat.isFailed
import com.prilaren.chat.isNote
import com.prilaren.chat.views.getstream.compose.chatComment.ChatComment
import com.prilaren.chat.views.getstream.compose.factories.GetStreamAttachment
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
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

@Composable
public fun DefaultMessageItemCenterContentMutual(
    messageItem: MessageItemState,
    isMale: Boolean,
    channel: Channel,
    onLongItemClick: (Message) -> Unit = {},
    onGiphyActionClick: (GiphyAction) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    onMediaGalleryPreviewResult: (MediaGalleryPreviewResult) -> Unit = {},
) {

    // Space is added above the row only when the message has reactions; otherwise the padding is
    // zero.
    val extraTopPadding = if (hasReactions(messageItem.message)) AppTheme.spaces.large else 0.dp

    Row(

        modifier = Modifier.padding(top = extraTopPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // For own messages the reaction bubble comes first and the body follows, and neither is
        // weighted. For other users' messages, weights of 0.85 and 0.15 with fill = false cap each
        // Box at its share without stretching it. For example, 400dp of free width caps the body
        // at 340dp and the reaction bubble at 60dp.
        if (messageItem.isMine) {
            ReactionBubble(messageItem)
            CenterContentWrapper(
                messageItem, isMale, channel,
                onLongItemClick, onGiphyActionClick, onQuotedMessageClick, onMediaGalleryPreviewResult
            )
        } else {
            Box(modifier = Modifier.weight(0.85f, fill = false), contentAlignment = Alignment.TopStart) {
                CenterContentWrapper(
                    messageItem, isMale, channel,
                    onLongItemClick, onGiphyActionClick, onQuotedMessageClick, onMediaGalleryPreviewResult
                )
            }
            Box(modifier = Modifier.weight(0.15f, fill = false), contentAlignment = Alignment.TopStart) {
                ReactionBubble(messageItem)
            }
        }
    }
}
@Composable
public fun CenterContentWrapper(
    messageItem: MessageItemState,
    isMale: Boolean,
    channel: Channel,
    onLongItemClick: (Message) -> Unit = {},
    onGiphyActionClick: (GiphyAction) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    onMediaGalleryPreviewResult: (MediaGalleryPreviewResult) -> Unit = {},
) {
    // Only the emoji path uses this width cap. The custom path builds its own cap, which is 25dp
    // narrower.
    val modifier = Modifier.widthIn(max = ChatTheme.dimens.messageItemMaxWidth)
    // The message alone decides the route. Emoji-only messages keep Stream's stock rendering and
    // all four callbacks, while every other message goes through the custom content, which gets
    // only the long-click callback.
    if (messageItem.message.isEmojiOnlyWithoutBubble()) {
        EmojiMessageContent(
            messageItem, modifier, onLongItemClick,
            onGiphyActionClick, onQuotedMessageClick, onMediaGalleryPreviewResult
        )
    } else {
        CustomMessageCenterContent(
            messageItem, isMale, channel, onLongItemClick
        )
    }
}

@Composable
private fun EmojiMessageContent(
    messageItem: MessageItemState,
    modifier: Modifier = Modifier,
    onLongItemClick: (Message) -> Unit = {},
    onGiphyActionClick: (GiphyAction) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    onMediaGalleryPreviewResult: (MediaGalleryPreviewResult) -> Unit = {},
) {
    val message = messageItem.message
    // A message that has not failed is drawn bare, and the width modifier is not applied to it.
    // The width cap and the overlay Box are used only for failed messages.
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
            // The error icon is aligned bottom-end inside the same Box, so it is drawn over the
            // corner of the message content.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.BottomEnd),
                painter = painterResource(id = R.drawable.stream_compose_ic_error),
                contentDescription = null,
                tint = ChatTheme.colors.errorAccent,
            )
        }
    }
}

/**
 * Builds the styling shared by all branches, which is a width cap, a shape and a background color.
 * It then picks the body from two checks, in order. The first is the failed state; the second is
 * whether the message carries a comment, and if it has none, whether it is audio. Only the
 * long-click callback reaches the content.
 */
@Composable
private fun CustomMessageCenterContent(
    messageItem: MessageItemState,
    isMale: Boolean,
    channel: Channel,
    onLongItemClick: (Message) -> Unit,
) {
    val message = messageItem.message
    val groupPosition = messageItem.groupPosition
    val mine = messageItem.isMine

    Column(
        modifier = Modifier.padding(end = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bubble is capped 25dp below the theme's maximum width. For example, a 250dp theme
        // maximum gives bubbles at most 225dp.
        val modifierBubble = Modifier.widthIn(max = ChatTheme.dimens.messageItemMaxWidth - 25.dp)
        // The theme's own or other bubble shape is used only when the group position contains
        // neither TOP nor MIDDLE, for example a set holding only BOTTOM. Messages higher in a
        // group get a plain 16dp rounded shape instead.
        val myMessageBubble = if (!groupPosition.contains(MessagePosition.TOP) &&
            !groupPosition.contains(MessagePosition.MIDDLE)
        ) {
            if (mine) ChatTheme.shapes.myMessageBubble else ChatTheme.shapes.otherMessageBubble
        } else {
            RoundedCornerShape(16.dp)
        }

        // The branches are checked in order, so a Giphy ephemeral message overrides deleted, and
        // deleted overrides note. A deleted note therefore gets the deleted color. A message
        // matching none of them gets the regular color for its side.
        val backgroundColor = when {
            message.isGiphyEphemeral() -> ChatTheme.colors.giphyMessageBackground
            message.isDeleted() -> {
                if (mine) ChatTheme.ownMessageTheme.deletedBackgroundColor
                else ChatTheme.otherMessageTheme.deletedBackgroundColor
            }

            message.isNote() -> chatNoteColor

            else -> {
                if (mine) ChatTheme.ownMessageTheme.backgroundColor
                else ChatTheme.otherMessageTheme.backgroundColor
            }
        }

        if (!messageItem.isFailed()) {
            // A message with a comment skips the bubble entirely. The computed background color is
            // passed to ChatComment, which paints it itself.
            if (message.hasComment()) {

                // If this returns null, the let block is skipped and the outer Column stays empty,
                // so nothing is drawn for the message.
                val comment = message.commentMapToComment()

                val alignment = if (messageItem.isMine) Alignment.End else Alignment.Start

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = alignment) {
                    comment?.let {
                        // For own messages ChatComment is wrapped in an extra end-aligned Column,
                        // and the Boolean argument passed to it mirrors isMine.
                        if (messageItem.isMine) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.End
                            ) {
                                ChatComment(it, message, backgroundColor, true, isMale, channel)
                            }
                        } else {
                            ChatComment(it, message, backgroundColor, false, isMale, channel)
                        }
                    }
                }
            } else {
                // Audio attachments go through GetStreamAttachment with an empty third callback.
                // They get no bubble, background or border here.
                if (message.isAudioAttachment()) {
                    GetStreamAttachment(message, onLongItemClick, {})
                } else {
                    // Only other users' bubbles get a 1dp border in the theme's border color; own
                    // bubbles get none.
                    val stroke = if (messageItem.isMine) null else BorderStroke(1.dp, ChatTheme.colors.borders)
                    MessageBubble(
                        color = backgroundColor,
                        shape = myMessageBubble,
                        modifier = modifierBubble,
                        border = stroke,
                        content = {
                            CustomMessageContent(
                                message = message,
                                messageItem = messageItem,
                                onLongItemClick = onLongItemClick
                            )
                        }
                    )
                }
            }
        } else {
            // A failed message reuses the same width cap, but its body sits in a Box so the error
            // icon can be overlaid on it. Unlike the normal path, the bubble here gets no border.
            Box(
                modifier = modifierBubble,
                contentAlignment = Alignment.TopStart
            ) {
                if (message.isAudioAttachment()) {
                    GetStreamAttachment(message, onLongItemClick, {})
                } else {
                    // The 12dp end padding keeps the bubble's edge inset from the Box's end, where
                    // the error icon is drawn.
                    MessageBubble(
                        modifier = Modifier.padding(end = 12.dp),
                        color = backgroundColor,
                        shape = myMessageBubble,
                        content = {
                            CustomMessageContent(
                                message = message,
                                messageItem = messageItem,
                                onLongItemClick = onLongItemClick
                            )
                        }
                    )
                }
                // The icon is drawn last, so it sits above either body at the bottom-end corner,
                // whether that body is an audio attachment or a bubble.
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.BottomEnd),
                    painter = painterResource(id = R.drawable.stream_compose_ic_error),
                    contentDescription = null,
                    tint = ChatTheme.colors.errorAccent,
                )
            }
        }
    }
}
