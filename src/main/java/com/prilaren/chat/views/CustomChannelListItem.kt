/*
 * Renders one chat channel row as a swipeable card: dragging from end to start reveals a strip of
 * action buttons, and the card itself is Stream's ChannelItem filled with custom leading, center
 * and trailing content. CustomChannelListItem creates one coroutine scope and one reveal state,
 * hands both to RevealSwipe, and passes them on to UnmatchButton and ReportButton. Those two
 * buttons run their callback and then call closeSlideOver, which resets the shared state so the
 * card slides back. PinButton only reports the current pin flag through onPin and leaves the strip
 * open.
 */
package com.prilaren.chat.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.chat.isFavorite
import com.prilaren.chat.isNote
import com.prilaren.chat.isUnmatched
import com.prilaren.chat.chatList.CustomUserAvatarShowOtherUserBesideCurrentUser
import com.prilaren.composables.BulletPoint
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.errorColor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

import de.charlex.compose.RevealDirection
import de.charlex.compose.RevealSwipe
import de.charlex.compose.RevealValue
import de.charlex.compose.reset
import de.charlex.compose.rememberRevealState

import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.compose.ui.channels.list.ChannelItem
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.getLastMessage
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomChannelListItem(
    channelItem: ItemState.ChannelItemState,
    user: User?,
    archived: Boolean,
    isFavorited: Boolean,
    onPin: (Boolean) -> Unit,
    onReport: () -> Unit,
    onUnmatch: () -> Unit,
    openChatActions: (Channel) -> Unit,
    onChannelClick: () -> Unit,
) {
    // The scope comes from rememberCoroutineScope, so it is tied to this row's composition.
    // RevealSwipe and the buttons share it, which lets the reset animation run from a click
    // handler and stop when the row leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The swipe is logged to analytics only when the target value is FullyRevealedStart. The
    // lambda returns true in every case, so no reveal or close is ever refused.
    val state = rememberRevealState(confirmStateChange = {
        val fullyRevealed = it == RevealValue.FullyRevealedStart

        if (fullyRevealed)
            Analytics.track(
                selector = AnalyticsTrackerSelector.FIREBASE,
                name = "chat_list_swipe_for_actions",
            )

        return@rememberRevealState true
    })

    
    // Only the EndToStart direction is allowed, so the hidden buttons can only appear on the end
    // side of the card.
    RevealSwipe(
        modifier = Modifier.padding(vertical = 5.dp),
        directions = setOf(
            RevealDirection.EndToStart
        ),
        maxRevealDp = if (channelItem.channel.isNote()) {
            // The width is about 67dp per visible button: 0 for notes, 67 for one button, 134 for
            // two and 200 for three. The checks go note, then unmatched, then archived, and the
            // same order is used in hiddenContentEnd below. For example, an archived unmatched
            // channel gets 67dp and only Report. If the two chains fall out of step, buttons are
            // clipped or blank space is shown.
            0.dp
        } else if (channelItem.channel.isUnmatched()) {
            67.dp
        } else if (archived) {
            134.dp
        } else {
            200.dp
        },
        hiddenContentEnd = {
            when {
                // A note gets 0dp of reveal width and no buttons, so swiping it shows nothing.
                channelItem.channel.isNote() -> {
                    // don't show any actions for notes
                }
                channelItem.channel.isUnmatched() -> {
                    // An unmatched channel gets only Report, which fills the 67dp width.
                    ReportButton(coroutineScope, state, onReport)
                }
                archived -> {
                    // An archived channel that is still matched gets Unmatch and Report, in that
                    // order, across 134dp.
                    UnmatchButton(coroutineScope, state, onUnmatch)
                    ReportButton(coroutineScope, state, onReport)
                }
                else -> {
                    // Every other channel gets all three buttons, with Pin first, across 200dp.
                    PinButton(isFavorited, onPin)
                    UnmatchButton(coroutineScope, state, onUnmatch)
                    ReportButton(coroutineScope, state, onReport)
                }
            }
        },
        backgroundCardEndColor = Color.White,
        coroutineScope = coroutineScope,
        state = state,
        card = {
            ChannelItem(
                channelItem = channelItem,
                currentUser = user,
                onChannelClick = { onChannelClick() },
                onChannelLongClick = { openChatActions(it) },
                leadingContent = {
                    Row(
                        modifier = Modifier.padding(start = AppTheme.spaces.small),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The dot is drawn in both cases and is only transparent when nothing is
                        // unread, so it keeps its width and avatars line up across read and unread
                        // rows.
                        BulletPoint(
                            color = if (it.channel.hasUnread) {
                                AppTheme.colors.primary
                            } else {
                                Color.Transparent
                            }
                        )

                        // TopEnd alignment stacks the note badge over the top-right corner of the
                        // avatar.
                        Box(
                            contentAlignment = Alignment.TopEnd
                        ) {
                            // With a null user no avatar is drawn, but the Box and bullet still
                            // render. The online indicator is turned off for unmatched channels.
                            if (user != null) {
                                CustomUserAvatarShowOtherUserBesideCurrentUser(
                                    modifier = Modifier
                                        .padding(
                                            start = ChatTheme.dimens.channelItemHorizontalPadding,
                                            top = ChatTheme.dimens.channelItemVerticalPadding,
                                            end = 4.dp,
                                            bottom = ChatTheme.dimens.channelItemVerticalPadding
                                        ),
                                    currentUser = user,
                                    channel = channelItem.channel,
                                    showOnlineIndicator = !it.channel.isUnmatched(),
                                    size = ChatTheme.dimens.channelAvatarSize,
                                )
                            }

                            // A note channel gets a 25dp badge image layered on the avatar box.
                            if (channelItem.channel.isNote()) {
                                Image(
                                    painter = painterResource(
                                        id = R.drawable.ic_yellow_note_white_border
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(25.dp)
                                )
                            }
                        }
                    }
                },
                centerContent = {
                    Column(
                        modifier = Modifier.padding(start = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            // The pin icon needs a non-null user id and isFavorite returning true.
                            // The comparison with true turns a null from a missing user or id into
                            // false.
                            if (user?.id?.let { userId -> it.channel.isFavorite(userId) } == true) {
                                Image(
                                    painter = painterResource(
                                        id = R.drawable.ic_pinned
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.padding(end = AppTheme.spaces.small)
                                )
                            }

                            // Only the first other member's name is shown. If there is no other
                            // member, or that member's name is null, the title row shows no name.
                            it.channel.getOtherUsers(user).firstOrNull()?.name?.let { name ->
                                Text(
                                    text = name,
                                    color = ChatTheme.colors.textHighEmphasis,
                                    style = AppTheme.typography.subtitle3,
                                )
                            }
                        }

                        // An unmatched channel shows a status line in place of the message
                        // preview. The text reads chat ended when archived and will be archived
                        // otherwise.
                        if (it.channel.isUnmatched()) {
                            Text(
                                text = stringResource(
                                    if (archived) {
                                        R.string.chat_chat_ended
                                    } else {
                                        R.string.chat_conversation_will_be_archived
                                    }
                                ),
                                modifier = Modifier.fillMaxWidth(0.7f),
                                color = AppTheme.colors.grey200,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTheme.typography.body5,
                            )
                        } else {
                            // A null last message gives an empty preview. An unread channel
                            // switches the preview to the primary text color and the subtitle4
                            // style.
                            val lastMessage = it.channel.getLastMessage(user)
                            val hasUnread = it.channel.hasUnread
                            Text(
                                text = lastMessage?.text ?: "",
                                modifier = Modifier.fillMaxWidth(0.7f),
                                color = if (hasUnread) {
                                    AppTheme.colors.textPrimary
                                } else {
                                    AppTheme.colors.grey400
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = if (hasUnread) {
                                    AppTheme.typography.subtitle4
                                } else {
                                    AppTheme.typography.body5
                                },
                            )
                        }
                    }
                },
                trailingContent = {
                    val lastMessage = it.channel.getLastMessage(user)
                    // the other user sent the last message, so it's the current user's turn to reply
                    val sentByCurrentUser = lastMessage?.user?.id == user?.id

                    if (it.channel.isUnmatched()) {
                        // The weighted Spacer pushes the pill to the end of the row. The unmatched
                        // pill is checked first, so an unmatched channel never also shows the
                        // your-turn pill.
                        Spacer(modifier = Modifier.weight(1f))
                        Row(
                            modifier = Modifier
                                .padding(end = 24.dp)
                                .clip(AppTheme.shapes.pillButton)
                                .background(AppTheme.colors.grey200)
                        ) {
                            Text(
                                text = stringResource(R.string.chat_chat_ended),
                                modifier = Modifier.padding(AppTheme.spaces.small),
                                color = Color.White,
                                style = AppTheme.typography.subtitle5,
                            )
                        }
                    } else if (!sentByCurrentUser) {
                        // This branch runs when the last message's user id differs from the
                        // current user's id. With a user and no last message, null does not equal
                        // the id, so the pill shows. When both ids are null they compare equal, so
                        // it does not.
                        Spacer(modifier = Modifier.weight(1f))
                        Row(
                            modifier = Modifier
                                .padding(end = 24.dp)
                                .clip(AppTheme.shapes.pillButton)
                                .background(AppTheme.colors.primary)
                        ) {
                            Text(
                                text = stringResource(R.string.chat_your_turn),
                                modifier = Modifier.padding(AppTheme.spaces.small),
                                color = Color.White,
                                style = AppTheme.typography.subtitle5,
                            )
                        }
                    }
                },
            )
        },
    )
}


/**
 * The button passes the pin state before the toggle, not the new one. The caller must invert it to
 * pin or unpin. It does not call closeSlideOver, so the strip stays open after a tap.
 */
@Composable
private fun PinButton(
    isFavorited: Boolean,
    onPin: (Boolean) -> Unit
) {
    // The analytics event is chosen from the state before the tap: unpin when already favorited,
    // pin otherwise. It is sent before onPin runs.
    Button(
        onClick = {
            if(isFavorited) {
                Analytics.track(
                    selector = AnalyticsTrackerSelector.FIREBASE,
                    name = "chat_selected_unpin_from_swipe_action",
                )
            } else {
                Analytics.track(
                    selector = AnalyticsTrackerSelector.FIREBASE,
                    name = "chat_selected_pin_from_swipe_action",
                )
            }
            onPin(isFavorited)
        },
        modifier = Modifier
            .fillMaxHeight(),
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.accent2
        ),
    ) {
        // The icon shows the action a tap will take, so a favorited channel shows the unpin
        // drawable.
        Image(
            painter = painterResource(
                id = if(isFavorited) {
                    R.drawable.ic_unpin
                } else {
                    R.drawable.ic_pin
                }
            ),
            contentDescription = null
        )
    }
}

/**
 * This button sends no analytics event of its own. It calls onUnmatch first and then starts
 * closing the strip, so the callback sees the card still revealed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun UnmatchButton(
    coroutineScope: CoroutineScope,
    state: SwipeableState<RevealValue>,
    onUnmatch: () -> Unit
) {
    Button(
        onClick = {
            onUnmatch()
            closeSlideOver(coroutineScope, state)
        },
        modifier = Modifier
            .fillMaxHeight(),
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.grey600
        ),
    ) {
        Image(
            painter = painterResource(
                id = R.drawable.ic_unmatch
            ),
            contentDescription = null
        )
    }
}

/**
 * The order is analytics event, then onReport, then closeSlideOver. The close animation only
 * starts after the report callback returns.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ReportButton(
    coroutineScope: CoroutineScope,
    state: SwipeableState<RevealValue>,
    onReport: () -> Unit
) {
    Button(
        onClick = {
            Analytics.track(
                selector = AnalyticsTrackerSelector.FIREBASE,
                name = "chat_selected_report_from_swipe_action",
            )
            onReport()
            closeSlideOver(coroutineScope, state)
        },
        modifier = Modifier
            .fillMaxHeight(),
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = errorColor
        ),
    ) {
        Image(
            painter = painterResource(
                id = R.drawable.ic_report
            ),
            contentDescription = null
        )
    }
}

/**
 * reset is launched in the given scope rather than awaited, so the click handler returns at once
 * while the card animates back. If the scope is already cancelled, the card stays revealed.
 */
@OptIn(ExperimentalMaterialApi::class)
private fun closeSlideOver(
    coroutineScope: CoroutineScope,
    state: SwipeableState<RevealValue>
) {
    coroutineScope.launch {
        state.reset()
    }
}
