/*
 * Builds a Jetpack Compose chat conversation screen on top of the Stream chat components. The
 * screen has a header, a message list, and either a composer or a chat-ended notice, plus overlays
 * for the attachments picker and the selected-message menus. CustomMessagesScreen reads state from
 * the list, composer, attachments-picker, chat-list and premium view models and passes it down to
 * private composables. These draw the header, each message with its footer and read state, date
 * separators and the typing line. User actions come back up as callbacks, and menu message actions
 * are sent to the composer model first and then to the list model. The speed-dating and unmatched
 * flags change the header icons, the bottom bar and the empty-list content.
 */
package com.prilaren.chat.views

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.prilaren.chat.chatList.CustomUserAvatarShowOtherUserBesideCurrentUser
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.composables.ActionButtonLarge
import com.prilaren.composables.IconAndTextPill
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import io.getstream.chat.android.compose.state.DateFormatType
import io.getstream.chat.android.compose.ui.components.Timestamp
import io.getstream.chat.android.compose.ui.components.TypingIndicator
import io.getstream.chat.android.compose.ui.components.messageoptions.defaultMessageOptionsState
import io.getstream.chat.android.compose.ui.components.messages.MessageHeaderLabel
import io.getstream.chat.android.compose.ui.components.messages.MessageThreadFooter
import io.getstream.chat.android.compose.ui.components.selectedmessage.SelectedMessageMenu
import io.getstream.chat.android.compose.ui.components.selectedmessage.SelectedReactionsMenu
import io.getstream.chat.android.compose.ui.messages.attachments.AttachmentsPicker
import io.getstream.chat.android.compose.ui.messages.attachments.factory.AttachmentsPickerTabFactories
import io.getstream.chat.android.compose.ui.messages.header.MessageListHeader
import io.getstream.chat.android.compose.ui.messages.list.MessageItem
import io.getstream.chat.android.compose.ui.messages.list.MessageList
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.list.DateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessagePosition
import io.getstream.chat.android.ui.common.state.messages.list.SelectedMessageOptionsState
import io.getstream.chat.android.ui.common.state.messages.list.SelectedMessageReactionsState
import com.prilaren.R

/**
 * Top-level chat screen that wires several view models into one Box. A Scaffold holds the header,
 * list and bottom bar, and the picker and menus are drawn after it so they appear above it.
 * Navigation, reporting, paywall and send-completion work is delegated to the caller's lambdas.
 */
@Composable
fun CustomMessagesScreen(
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
    otherUserName: String,
    listViewModel: MessageListViewModel,
    openProfile: () -> Unit,
    isUnmatched: Boolean,
    isInSpeedDating: Boolean,
    report: () -> Unit,
    timerString: String,
    openGif: () -> Unit,
    isMale: Boolean,
    finish: () -> Unit,
    onSendMessageCompletion: () -> Unit,
    openVideoChatBottomSheet: () -> Unit,
    openChatOptions: () -> Unit,
    openPaywall: () -> Unit,
    timeLeft: String,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    composerViewModel: MessageComposerViewModel,
    chatListViewModel: ChatListViewModel
) {
    // Read during composition and checked at the end of the Box to decide whether the attachments
    // picker overlay is drawn.
    val isShowingAttachments = attachmentsPickerViewModel.isShowingAttachments
    // Non-null only while a message is selected; its concrete type chooses between the options
    // menu and the reactions menu further down.
    val selectedMessageState = listViewModel.currentMessagesState.selectedMessageState
    // Nullable current user collected from the list model's flow; it is passed to the header, the
    // avatar and both selection menus.
    val user by listViewModel.user.collectAsState()
    // LiveData observed as Compose state; the observed object itself carries a nested value, and a
    // null at either level becomes an empty list for the comment-on-photo tab.
    val listOfPhotosToCommentOn by chatListViewModel.listOfPhotosToCommentOn.observeAsState()
    val hasSentMessage by chatListViewModel.hasSentMessage.observeAsState()

    // Stock Stream picker tabs with the image gallery and camera turned off.
    val attachmentsPickerTab = AttachmentsPickerTabFactories.defaultFactories(
        imagesTabEnabled = false,
        takeImageEnabled = false
    )

    // Custom picker tab built on every recomposition from the current photo list, so it tracks
    // changes to that list and to the two view models it is given.
    val imagePickerTab = AttachmentsPickerCommentOnPhotoFactory(
        listOfPhotosToCommentOn?.value ?: emptyList(),
        attachmentsPickerViewModel,
        composerViewModel
    )

    // The custom tab is appended after the stock tabs, so it appears last in the picker.
    val tabs = attachmentsPickerTab + imagePickerTab

    // A Box is used so the picker and the selection menus can be aligned over the Scaffold;
    // children declared later are drawn on top.
    Box(modifier = Modifier.fillMaxSize()) {
        // The top bar always shows the custom header, and the bottom bar switches on isUnmatched:
        // an ended-chat notice instead of the composer.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CustomMessageListHeader(
                    listViewModel,
                    openProfile,
                    finish,
                    user,
                    timerString,
                    isInSpeedDating,
                    isUnmatched,
                    openVideoChatBottomSheet,
                    report,
                    openChatOptions
                )
            },
            bottomBar = {
                if (isUnmatched) {
                    // Takes 15% of the height available to the bottom bar, with the notice centred
                    // both ways.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.15f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the chat-ended string is shown here, so an unmatched user has no
                        // composer and no typing line.
                        Text(
                            text = stringResource(id = R.string.chat_chat_has_ended),
                            color = AppTheme.colors.textDisabled,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body5
                        )
                    }
                } else {
                    // The typing line sits directly above the composer; CustomTypingIndicator
                    // draws nothing when nobody is typing.
                    Column {
                        CustomTypingIndicator(model = listViewModel)
                        // The send-completion callback is wrapped in a new lambda instead of being
                        // passed directly.
                        CustomChatComposer(
                            composerViewModel,
                            otherUserName,
                            openGif,
                            { onSendMessageCompletion() },
                            attachmentsPickerViewModel
                        )
                    }
                }
            },
            content = {
                MessageList(
                    viewModel = listViewModel,
                    modifier = Modifier
                        .background(ChatTheme.colors.appBackground)
                        .padding(it)
                        .fillMaxSize(),
                    onThreadClick = { message ->
                        composerViewModel.setMessageMode(MessageMode.MessageThread(message))
                        listViewModel.openMessageThread(message)
                    },
                    emptyContent = {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // With no messages, the remaining-time text appears only in speed
                            // dating; otherwise the centred Box stays empty.
                            if (isInSpeedDating) {
                                Text(
                                    text = timeLeft,
                                    color = AppTheme.colors.textDisabled,
                                    textAlign = TextAlign.Center,
                                    style = AppTheme.typography.body5
                                )
                            }
                        }
                    },
                    itemContent = { item ->
                        when (item) {
                            is MessageItemState -> CustomMessageItemContent(
                                listViewModel,
                                openPaywall,
                                isMale,
                                isUnmatched,
                                item,
                                seeWhoLikesMeViewModel
                            )

                            is DateSeparatorItemState -> CustomDateSeparator(item)
                            else -> Unit
                        }
                    }
                )
            }
        )
        // The picker is anchored to the bottom at a fixed 350dp height. Selecting attachments
        // first marks the picker closed and then hands the list to the composer. Dismissing marks
        // it closed and also calls dismissAttachments.
        if (isShowingAttachments) {
            AttachmentsPicker(
                attachmentsPickerViewModel = attachmentsPickerViewModel,
                onAttachmentsSelected = { attachments: List<Attachment> ->
                    attachmentsPickerViewModel.changeAttachmentState(false)
                    composerViewModel.addSelectedAttachments(attachments)
                },
                onDismiss = {
                    attachmentsPickerViewModel.changeAttachmentState(false)
                    attachmentsPickerViewModel.dismissAttachments()
                },
                modifier = Modifier.align(Alignment.BottomCenter).height(350.dp),
                tabFactories = tabs
                )
        }
        // The message is taken once from the selection state and shared by both menu branches; any
        // other selection state type draws nothing.
        if (selectedMessageState != null) {
            val message = selectedMessageState.message

            when (selectedMessageState) {
                is SelectedMessageOptionsState -> {
                    // The options menu is given a fixed capability set of "send-reaction", and its
                    // option list is built with only "quote-message". The shown options therefore
                    // come from those sets and not from the channel's capabilities. Each chosen
                    // action goes to the composer model and then to the list model, and dismissal
                    // removes the overlay through the list model.
                    SelectedMessageMenu(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 20.dp)
                            .wrapContentSize(),
                        shape = ChatTheme.shapes.attachment,
                        message = message,
                        onMessageAction = {
                            composerViewModel.performMessageAction(it)
                            listViewModel.performMessageAction(it)
                        },
                        onShowMoreReactionsSelected = { listViewModel.selectExtendedReactions(message) },
                        ownCapabilities = setOf("send-reaction"),
                        messageOptions = defaultMessageOptionsState(
                            selectedMessage = message,
                            currentUser = user,
                            isInThread = listViewModel.isInThread,
                            ownCapabilities = setOf("quote-message")
                        ),
                        reactionTypes = ChatTheme.reactionIconFactory.createReactionIcons(),
                        onDismiss = { listViewModel.removeOverlay() },
                        headerContent = {
                            CustomSelectedMessageReactionOptions(
                                message = message,
                                reactionTypes = ChatTheme.reactionIconFactory.createReactionIcons(),
                                onMessageAction = { action ->
                                    composerViewModel.performMessageAction(action)
                                    listViewModel.performMessageAction(action)
                                },
                                showMoreReactionsIcon = {
                                    listViewModel.selectExtendedReactions(message)
                                }
                            )
                        }
                    )
                }

                is SelectedMessageReactionsState -> {
                    // Unlike the options menu, the reactions menu takes its capabilities from the
                    // selection state itself. It uses the same header row and action routing, and
                    // its centre content receives the message and the current user.
                    SelectedReactionsMenu(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 20.dp)
                            .wrapContentSize(),
                        shape = ChatTheme.shapes.attachment,
                        message = message,
                        onMessageAction = {
                            composerViewModel.performMessageAction(it)
                            listViewModel.performMessageAction(it)
                        },
                        currentUser = user,
                        onShowMoreReactionsSelected = { listViewModel.selectExtendedReactions(message) },
                        ownCapabilities = selectedMessageState.ownCapabilities,
                        onDismiss = { listViewModel.removeOverlay() },
                        headerContent = {
                            CustomSelectedMessageReactionOptions(
                                message = message,
                                reactionTypes = ChatTheme.reactionIconFactory.createReactionIcons(),
                                onMessageAction = { action ->
                                    composerViewModel.performMessageAction(action)
                                    listViewModel.performMessageAction(action)
                                },
                                showMoreReactionsIcon = {
                                    listViewModel.selectExtendedReactions(message)
                                }
                            )
                        },
                        centerContent = { CustomSelectedReactionsCenterContent(message, user) }
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * Header for the conversation. The leading side holds a back or exit button and a clickable
 * avatar-and-name row that opens the profile. The trailing side depends on isInSpeedDating.
 */
@Composable
private fun CustomMessageListHeader(
    model: MessageListViewModel,
    openProfile: () -> Unit,
    finish: () -> Unit,
    user: User?,
    timerString: String,
    isInSpeedDating: Boolean,
    isUnmatched: Boolean,
    openVideoChatBottomSheet: () -> Unit,
    report: () -> Unit,
    openChatOptions: () -> Unit
) {
    // Connection state is collected here so the Stream header gets live updates alongside the
    // channel and typing users.
    val connectionState by model.connectionState.collectAsState()
    // Fixed 56dp header; back presses and the leading button both call finish.
    MessageListHeader(
        modifier = Modifier.height(56.dp),
        channel = model.channel,
        currentUser = user,
        connectionState = connectionState,
        typingUsers = model.typingUsers,
        onBackPressed = finish,
        leadingContent = {
            val otherUser =
                model.channel.getOtherUsers(user).firstOrNull()
            ActionButtonLarge(
                onClick = finish,
                iconId = if (isInSpeedDating) {
                    // The exit icon is used during speed dating and the back arrow otherwise; the
                    // click action is the same in both cases.
                    R.drawable.ic_exit
                } else {
                    // Normal chats use the back arrow.
                    R.drawable.ic_back_arrow_30_by_30
                }
            )
            Row(
                modifier = Modifier.clickable { openProfile() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The online indicator is hidden once the chat is unmatched.
                CustomUserAvatarShowOtherUserBesideCurrentUser(
                    currentUser = user,
                    channel = model.channel,
                    showOnlineIndicator = !isUnmatched,
                    size = 30.dp
                )
                // Uses the first other member of the channel; if there is none, or it has no name,
                // only the avatar is shown.
                otherUser?.name?.let {
                    Text(
                        modifier = Modifier.padding(start = AppTheme.spaces.small),
                        text = it,
                        style = AppTheme.typography.subtitle1,
                        color = AppTheme.colors.textPrimary
                    )
                }
            }
        },
        centerContent = {},
        trailingContent = {
            Spacer(modifier = Modifier.weight(1f))
            if (isInSpeedDating) {
                // Speed dating shows a report button and a stopwatch pill with the timer text. The
                // Spacer with weight 1 pushes them to the end.
                ActionButtonLarge(
                    onClick = report,
                    iconId = R.drawable.report
                )
                // timerString is shown as given, with no formatting here.
                IconAndTextPill(
                    text = timerString,
                    icon = R.drawable.ic_stop_watch
                )
            } else {
                // Outside speed dating the trailing buttons open the video chat sheet and the chat
                // options.
                ActionButtonLarge(
                    onClick = openVideoChatBottomSheet,
                    iconId = R.drawable.black_video_camera
                )
                // No iconId is passed, so this button uses ActionButtonLarge's default icon.
                ActionButtonLarge(
                    onClick = openChatOptions
                )
            }
        }
    )
}

/**
 * Draws one message row through Stream's MessageItem with an empty leading slot, so no avatar
 * column is drawn. Long press selects the message in the list model, which fills the selection
 * state that opens the menus on the screen. The footer marks whether this message is the current
 * user's read-state target. It does this by taking the first own MessageItemState in messageItems.
 * For example, with items [own B, other C, own A], only B gets isLastMessage = true, so the result
 * depends on the order of that list.
 */
@Composable
internal fun CustomMessageItemContent(
    model: MessageListViewModel,
    openPaywall: () -> Unit,
    isMale: Boolean,
    isUnmatched: Boolean,
    messageItem: MessageItemState,
    seeWhoLikesMeModel: SeeWhoLikesMeViewModel
) {
    MessageItem(
        messageItem = messageItem,
        onLongItemClick = {
            model.selectMessage(it)
        },
        leadingContent = {},
        headerContent = { MessageItemHeaderContent(messageItem = it) },
        centerContent = {
            DefaultMessageItemCenterContentMutual(
                messageItem = it,
                isMale = isMale,
                channel = model.channel,
                onLongItemClick = { message -> model.selectMessage(message) }
            )
        },
        footerContent = {
            val message = it.message
            // Read state is only shown under the current user's latest own message.
            val isLastMessage =
                (message.id == model.currentMessagesState.messageItems.filterIsInstance<MessageItemState>()
                    .firstOrNull { item -> item.isMine }?.message?.id)
            val seeWhoLikesMe: Boolean? = seeWhoLikesMeModel
                .premiumEnabled
                .observeAsState()
                .value
                ?.value
            CustomMessageFooter(
                state = it,
                isPremium = seeWhoLikesMe ?: false,
                openPaywall = openPaywall,
                isLastMessage = isLastMessage
            )
            if (
                !(it.groupPosition.contains(MessagePosition.NONE))
                && !(it.groupPosition.contains(MessagePosition.BOTTOM))
            ) {
                // Rows whose group position holds neither NONE nor BOTTOM, such as TOP or MIDDLE,
                // get a 2dp gap. The last row of a group or a standalone row gets 4dp, which
                // leaves more space between groups than inside them.
                Spacer(modifier = Modifier.size(2.dp))
            } else {
                // Bottom-of-group and ungrouped messages get the wider gap.
                Spacer(modifier = Modifier.size(4.dp))
            }
        }
    )
}

@Composable
private fun CustomMessageLeadingContent(
    modifier: Modifier,
    isUnmatched: Boolean,
    channel: Channel,
    messageItem: MessageItemState
) {
    // An avatar is shown only for the other user's messages, and only when the footer is shown or
    // the row ends a group or stands alone. In every other case a Spacer with the same modifier
    // keeps the bubbles aligned.
    if (!messageItem.isMine && (messageItem.showMessageFooter || messageItem.groupPosition.contains(MessagePosition.BOTTOM) || messageItem.groupPosition.contains(
            MessagePosition.NONE
        ))
    ) {
        CustomUserAvatarShowOtherUserBesideCurrentUser(
            modifier,
            currentUser = messageItem.currentUser,
            channel = channel,
            showOnlineIndicator = !isUnmatched,
            size = 30.dp
        )
    } else {
        Spacer(modifier = modifier)
    }
}

/**
 * Message footer: an optional thread summary, then an optional row with read state and time.
 */
@Composable
private fun CustomMessageFooter(
    state: MessageItemState,
    isPremium: Boolean,
    openPaywall: () -> Unit,
    isLastMessage: Boolean
) {
    val message = state.message
    // The thread footer appears only when the message has thread participants and the row is not
    // already inside that thread.
    val hasThreadParticipants = message.threadParticipants.isNotEmpty() && !state.isInThread
    val messageAlignment = ChatTheme.messageAlignmentProvider.provideMessageAlignment(state)

    if (hasThreadParticipants) {
        // replyCount is used both to choose the plural form and as its format argument; for
        // example, 3 selects the "other" form with 3 filled in.
        val replyCountText = LocalContext.current.resources.getQuantityString(
            R.plurals.stream_compose_message_list_thread_footnote,
            message.replyCount,
            message.replyCount
        )
        MessageThreadFooter(
            participants = message.threadParticipants,
            text = replyCountText,
            messageAlignment = messageAlignment
        )
    }
    // Read state and timestamp are drawn only when MessageItemState says the footer is shown.
    if (state.showMessageFooter) {
        Row(
            modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read state is limited to the user's own message that the caller marked as last.
            if (state.isMine && isLastMessage) {
                CustomMessageReadIcon(
                    isPremium = isPremium,
                    modifier = Modifier.padding(end = 4.dp),
                    openPaywall = openPaywall,
                    isMessageRead = state.isMessageRead
                )
            }

            // Prefers the edit time, then the server creation time, then the local creation time;
            // if all three are null, no timestamp is drawn.
            val date = message.updatedAt ?: message.createdAt ?: message.createdLocallyAt
            if (date != null) {
                Timestamp(
                    date = date,
                    modifier = Modifier.padding(end = 4.dp),
                    formatType = DateFormatType.TIME
                )
            }
        }
    }
}

/**
 * Read-receipt label. Premium users see "seen" or "delivered" with a matching icon. Other users
 * see a clickable prompt that opens the paywall, using the delivered icon.
 */
@Composable
private fun CustomMessageReadIcon(
    isPremium: Boolean,
    modifier: Modifier = Modifier,
    openPaywall: () -> Unit,
    isMessageRead: Boolean
) {
    // The read flag is consulted only in the premium branch; non-premium users never learn whether
    // the message was read.
    if (isPremium) {
        if (isMessageRead) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.chat_seen),
                    modifier = Modifier.padding(end = 2.dp),
                    color = AppTheme.colors.textDisabled,
                    style = AppTheme.typography.subtitle5
                )
                Image(
                    painter = painterResource(id = R.drawable.read_receipt_read),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp)
                )
            }
        } else {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.chat_delivered),
                    modifier = Modifier.padding(end = 2.dp),
                    color = AppTheme.colors.textDisabled,
                    style = AppTheme.typography.subtitle5
                )
                Image(
                    painter = painterResource(id = R.drawable.read_receipt_delivered),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp)
                )
            }
        }
    } else {
        // Non-premium users see a hint that opens the paywall instead of the read state.
        Row(
            modifier = modifier.clickable { openPaywall() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.chat_see_when_read),
                modifier = Modifier.padding(end = 2.dp),
                color = AppTheme.colors.textDisabled,
                style = AppTheme.typography.subtitle5
            )
            Image(
                painter = painterResource(id = R.drawable.read_receipt_delivered),
                contentDescription = null,
                modifier = Modifier.size(13.dp)
            )
        }
    }
}

/**
 * Centred pill showing the separator date relative to now.
 */
@Composable
internal fun CustomDateSeparator(dateSeparator: DateSeparatorItemState) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            modifier = Modifier.padding(vertical = 8.dp),
            shape = RoundedCornerShape(16.dp),
            color = ChatTheme.colors.appBackground
        ) {
            // getRelativeTimeSpanString is called with a minimum resolution of one day and
            // abbreviated relative format. Spans shorter than a day are not expressed in minutes
            // or hours. The current time is read on each composition, so the label updates only
            // when recomposed.
            Text(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 2.dp
                ),
                text = DateUtils.getRelativeTimeSpanString(
                    dateSeparator.date.time,
                    System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
                ).toString(),
                color = AppTheme.colors.textPrimary,
                style = ChatTheme.typography.body
            )
        }
    }
}

/**
 * One line with an animated indicator and a sentence naming who is typing; nothing is drawn when
 * the list is empty.
 */
@Composable
private fun CustomTypingIndicator(model: MessageListViewModel) {
    val typingUsers = model.typingUsers
    // The emptiness check guards the first() call below.
    if (typingUsers.isNotEmpty()) {
        Row(
            modifier = Modifier.padding(start = AppTheme.spaces.large),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The list size chooses the plural form, and the arguments are the first typer's name
            // and how many others are typing. For example, three typers give the first name and 2.
            val typingUserString = LocalContext.current.resources.getQuantityString(
                R.plurals.stream_compose_message_list_header_typing_users,
                typingUsers.size,
                typingUsers.first().name,
                typingUsers.size - 1
            )
            TypingIndicator()
            Text(
                text = typingUserString,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = ChatTheme.colors.textLowEmphasis,
                style = ChatTheme.typography.footnote
            )

        }
    }
}

/**
 * Header labels above a message: a pinned label and a thread or channel label. Either, both or
 * neither can show for a given message.
 */
@Composable
fun MessageItemHeaderContent(
    messageItem: MessageItemState,
    onReactionsClick: (message: Message) -> Unit = {}
) {
    val message = messageItem.message
    val currentUser = messageItem.currentUser

    if (message.pinned) {
        // When the pinner's id equals the current user's id, the "you" string is used; two null
        // ids also compare equal here.
        val user = if (message.pinnedBy?.id == currentUser?.id) {
            stringResource(id = R.string.stream_compose_message_list_you)
        } else {
            message.pinnedBy?.name
        }

        MessageHeaderLabel(
            painter = painterResource(id = R.drawable.stream_compose_ic_message_pinned),
            text = user?.let {
                stringResource(R.string.stream_compose_pinned_to_channel_by, it)
            }
        )
    }

    // A thread reply also shown in the channel gets a different label depending on whether the row
    // is inside the thread or in the main list.
    if (message.showInChannel) {
        MessageHeaderLabel(
            painter = painterResource(id = R.drawable.stream_compose_ic_thread),
            text = if (messageItem.isInThread) stringResource(id = R.string.stream_compose_also_sent_to_channel)
            else stringResource(id = R.string.stream_compose_replied_to_thread)
        )
    }
}
