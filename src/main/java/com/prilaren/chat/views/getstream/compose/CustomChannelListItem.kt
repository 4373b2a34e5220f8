/*
 * Renders one row of the chat channel list by wrapping the chat library's ChannelItem in a swipe
 * container and filling its leading, center and trailing slots with app-specific content.
 * CustomChannelListItem derives flags from the channel, such as unmatched, note, boost and
 * favorite, and passes them as plain values to CustomChatItemLeadingContent and
 * CustomChatItemCenterContent. Those two composables read no channel or user state themselves. The
 * trailing slot is built inline and shows at most one status pill.
 */
package com.prilaren.chat.views.getstream.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.prilaren.R
import com.prilaren.chat.isFromBoost
import com.prilaren.chat.isFavorite
import com.prilaren.chat.isNote
import com.prilaren.chat.isUnmatched
import com.prilaren.chat.chatList.CustomChatAvatar
import com.prilaren.chat.views.compose.RevealSwipeChatItem
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BulletPoint
import com.prilaren.helper.abTests.AbTestViewModel
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.compose.ui.channels.list.ChannelItem
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.getLastMessage
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/**
 * The pin, delete, report and unmatch callbacks go only to the swipe container, while
 * openChatActions runs on long click and onChannelClick runs on tap. The AbTestViewModel defaults
 * to the one scoped by viewModel() and is read only for the boost flag.
 */
@Composable
fun CustomChannelListItem(
    channelItem: ItemState.ChannelItemState,
    user: User?,
    archived: Boolean,
    isFavorited: Boolean,
    abTestViewModel: AbTestViewModel = viewModel(),
    onPin: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onReport: () -> Unit,
    onUnmatch: () -> Unit,
    openChatActions: (Channel) -> Unit,
    onChannelClick: () -> Unit,
) {
    AppPreview {
        // These two flags decide which swipe actions RevealSwipeChatItem receives, and isNoteChat
        // also decides whether the avatar gets a badge.
        val isUnmatched = channelItem.channel.isUnmatched()
        val isNoteChat = channelItem.channel.isNote()
        RevealSwipeChatItem(
            archived, isFavorited, isNoteChat, isUnmatched, onPin, onDelete, onReport, onUnmatch
        ) {
            // Each adapter lambda is remembered with the caller's callback as its key, so it is
            // rebuilt only when that callback changes. The tap adapter drops the Channel argument,
            // while the long-press adapter passes it on to openChatActions.
            ChannelItem(channelItem = channelItem,
                currentUser = user,
                onChannelClick = remember(onChannelClick) { { _: Channel -> onChannelClick() } },
                onChannelLongClick = remember(openChatActions) { { channel: Channel -> openChatActions(channel) } },
                leadingContent = {
                    if (user != null) {
                        // The avatar shows the first member that is not the current user
                        val member = channelItem.channel.members.find { member -> member.user.id != user.id }
                        // The boost badge needs both a boost channel for this user and the A/B
                        // flag to be on. If either is false, the note badge can still appear.
                        val isBoost = channelItem.channel.isFromBoost(user.id) && abTestViewModel.getOneDayBoostEnabled()
                        // When a chat is both a note and a boost, the boost drawable wins because
                        // iconId checks isBoost first. With no other member, the avatar shows as
                        // offline and has no image URL.
                        CustomChatItemLeadingContent(
                            hasUnread = it.channel.hasUnread,
                            isUnmatched = channelItem.channel.isUnmatched(),
                            hasIcon = isNoteChat || isBoost,
                            iconId = if (isBoost) R.drawable.ic_boost_white_border else R.drawable.ic_yellow_note_white_border,
                            isOnline = member?.user?.online ?: false,
                            imageUrl = member?.user?.image
                        )
                    }
                },
                centerContent = {
                    val otherUser = it.channel.getOtherUsers(user).firstOrNull()
                    val lastMessage = it.channel.getLastMessage(user)
                    CustomChatItemCenterContent(
                        isFavorite = it.channel.isFavorite(user?.id ?: ""),
                        firstName = otherUser?.name,
                        isUnmatched = it.channel.isUnmatched(),
                        messagePreview = lastMessage?.text ?: "",
                        hasUnread = it.channel.hasUnread,
                        archived = archived
                    )
                },
                trailingContent = {
                    val lastMessage = it.channel.getLastMessage(user)
                    val createdByLoggedInUser = lastMessage?.user?.id == user?.id
                    if (it.channel.isUnmatched()) {
                        // The weighted spacer takes up the row's spare width, which pushes the
                        // pill to the end of the row.
                        Spacer(Modifier.weight(1f))
                        // An unmatched channel always shows the grey "ended" pill, whoever sent
                        // the last message.
                        Row(
                            modifier = Modifier
                                .padding(end = 24.dp)
                                .clip(AppTheme.shapes.pillButton)
                                .background(AppTheme.colors.grey200), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = stringResource(R.string.chat_chat_ended),
                                modifier = Modifier.padding(AppTheme.spaces.small),
                                color = Color.White,
                                style = AppTheme.typography.subtitle5
                            )
                        }
                    } else if (!createdByLoggedInUser) {
                        // The "your turn" pill shows when the last sender's id differs from the
                        // current user's. With a user but no last message, null is compared with
                        // an id and gives false, so the pill still shows. With no user and no last
                        // message, null equals null, so no pill shows.
                        Spacer(Modifier.weight(1f))
                        Row(
                            modifier = Modifier
                                .padding(end = 24.dp)
                                .clip(AppTheme.shapes.pillButton)
                                .background(AppTheme.colors.primary), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = stringResource(R.string.chat_your_turn),
                                modifier = Modifier.padding(AppTheme.spaces.small),
                                color = Color.White,
                                style = AppTheme.typography.subtitle5
                            )
                        }
                    }
                })
        }
    }
}

/**
 * Lays out the unread dot, the avatar and an optional badge in one row. iconId also sets where the
 * badge sits and how large it is, so a new drawable falls into the non-note branch (bottom end,
 * 30dp).
 */
@Composable
fun CustomChatItemLeadingContent(
    hasUnread: Boolean, isUnmatched: Boolean, hasIcon: Boolean, iconId: Int = R.drawable.ic_yellow_note_white_border, isOnline: Boolean, imageUrl: String?
) {
    Row(
        modifier = Modifier.padding(start = AppTheme.spaces.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dot is always drawn and is only transparent when read, so the avatar keeps the same
        // horizontal position whether or not the chat is unread.
        BulletPoint(color = if (hasUnread) AppTheme.colors.primary else Color.Transparent)
        // The badge corner is chosen by comparing iconId with the note drawable: the note badge
        // sits at the top end, and any other drawable sits at the bottom end. When hasIcon is
        // false, this alignment has nothing to place.
        Box(
            contentAlignment = if (iconId == R.drawable.ic_yellow_note_white_border) Alignment.TopEnd else Alignment.BottomEnd
        ) {
            // The online indicator is turned off for unmatched chats, even when isOnline is true.
            CustomChatAvatar(
                modifier = Modifier.padding(
                    start = ChatTheme.dimens.channelItemHorizontalPadding,
                    end = 4.dp,
                    top = ChatTheme.dimens.channelItemVerticalPadding,
                    bottom = ChatTheme.dimens.channelItemVerticalPadding
                ),
                isGroup = false,
                imageUrl = imageUrl,
                showOnlineIndicator = !isUnmatched,
                isOnline = isOnline,
                avatarSize = ChatTheme.dimens.channelAvatarSize,
            )
            // The note badge is drawn at 25dp and every other badge at 30dp.
            if (hasIcon) Image(painter = painterResource(id = iconId), contentDescription = null, modifier = Modifier.size(if (iconId == R.drawable.ic_yellow_note_white_border) 25.dp else 30.dp))
        }
    }
}

/**
 * Shows the name line and one preview line for a channel row. Every value is passed in, so the
 * same inputs always give the same layout.
 */
@Composable
fun CustomChatItemCenterContent(
    isFavorite: Boolean, firstName: String?, isUnmatched: Boolean, messagePreview: String, hasUnread: Boolean, archived: Boolean
) {
    Column(
        modifier = Modifier.padding(start = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // The pinned icon comes before the name and adds end padding only when it is shown.
            if (isFavorite) Image(
                painter = painterResource(id = R.drawable.ic_pinned),
                contentDescription = null,
                modifier = Modifier.padding(end = AppTheme.spaces.small)
            )
            // A null name leaves the row with only the optional pin icon.
            firstName?.let {
                Text(
                    text = it, color = ChatTheme.colors.textHighEmphasis, style = AppTheme.typography.subtitle3
                )
            }
        }
        // For an unmatched chat, the message preview is replaced by a status line: "ended" when
        // archived, otherwise the notice that it will be archived. Both branches fill 70% of the
        // width and cut off to one line with an ellipsis. Unread chats switch the preview to a
        // heavier style and the primary text color.
        if (isUnmatched) Text(
            modifier = Modifier.fillMaxWidth(0.7f),
            text = if (archived) stringResource(R.string.chat_chat_ended) else stringResource(R.string.chat_conversation_will_be_archived),
            style = AppTheme.typography.body5,
            color = AppTheme.colors.grey200,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        else Text(
            modifier = Modifier.fillMaxWidth(0.7f),
            text = messagePreview,
            style = if (hasUnread) AppTheme.typography.subtitle4 else AppTheme.typography.body5,
            color = if (hasUnread) AppTheme.colors.textPrimary else AppTheme.colors.grey400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
