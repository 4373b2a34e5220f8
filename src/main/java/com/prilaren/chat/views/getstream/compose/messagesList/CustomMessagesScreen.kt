/*
 * Supplies default slot contents for a message list screen. Date separators are drawn by
 * CustomDateSeparator and message headers by MessageItemHeaderContent, while the leading and
 * header-trailing slots hold only fixed spacing or nothing. Each getter is composable and builds a
 * new lambda on each read.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.ui.common.state.messages.list.DateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.prilaren.R
import com.prilaren.chat.ChatViewModel
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import io.getstream.chat.android.compose.ui.components.messageoptions.defaultMessageOptionsState
import io.getstream.chat.android.compose.ui.components.selectedmessage.SelectedMessageMenu
import io.getstream.chat.android.compose.ui.components.selectedmessage.SelectedReactionsMenu
import io.getstream.chat.android.compose.ui.messages.attachments.AttachmentsPicker
import io.getstream.chat.android.compose.ui.messages.attachments.factory.AttachmentsPickerTabFactories
import io.getstream.chat.android.compose.ui.messages.list.MessageList
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.common.state.messages.list.SelectedMessageOptionsState
import io.getstream.chat.android.ui.common.state.messages.list.SelectedMessageReactionsState
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.prilaren.copyTextToClipBoard
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.chatReactionNotSelected
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.showSuccessToast
import io.getstream.chat.android.models.Message
import com.prilaren.composables.Card
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.transparent_grey_272525
import com.prilaren.chat.chatList.CustomChatAvatar
import com.prilaren.composables.buttons.ActionButtonLarge
import com.prilaren.composables.IconAndTextPill
import io.getstream.chat.android.compose.ui.messages.header.MessageListHeader
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.User
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import io.getstream.chat.android.client.utils.message.MessageUtils
import io.getstream.chat.android.compose.ui.messages.list.MessageItem
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ReactionSortingBySumScore
import io.getstream.chat.android.ui.common.state.messages.list.MessagePosition
import io.getstream.chat.android.compose.state.DateFormatType
import io.getstream.chat.android.compose.ui.components.Timestamp
import io.getstream.chat.android.compose.ui.components.messages.MessageThreadFooter
import android.text.format.DateUtils
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.ui.text.style.TextOverflow
import io.getstream.chat.android.compose.ui.components.TypingIndicator
import io.getstream.chat.android.compose.ui.components.messages.MessageHeaderLabel

@get:Composable
val defaultDateSeparatorContent: @Composable (dateSeparator: DateSeparatorItemState) -> Unit
    get() = { dateSeparator ->
        CustomDateSeparator(dateSeparator)
    }

/**
 * Ignores the message item and reserves a fixed gap: 6dp inside 8dp padding on each side, 22dp
 * wide in total, aligned to the row's bottom.
 */
@get:Composable
val defaultMessageLeadingContent: @Composable RowScope.(messageItem: MessageItemState) -> Unit
    get() = { messageItem ->
        Spacer(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .size(6.dp)
                .align(Alignment.Bottom),
        )
    }

/**
 * Passes a no-op lambda as the second argument.
 */
@get:Composable
val defaultMessageHeaderContent: @Composable ColumnScope.(messageItem: MessageItemState) -> Unit
    get() = {
        MessageItemHeaderContent(it, {})
    }

@get:Composable
val defaultHeaderTrailingContent: @Composable RowScope.() -> Unit
    get() = {}

/*
 * Builds a chat conversation screen from the caller's view models and callbacks, with nothing
 * stored locally. A Scaffold holds the custom header, the message list, and a bottom bar that
 * shows either an ended-chat notice or the typing indicator and composer. Overlays are drawn on
 * top of the Scaffold inside the same Box: the attachments picker and the selected-message menus.
 * Which overlays appear depends on the attachments picker view model's showing flag and the list
 * view model's selected message state. Menu actions go to both the composer and the list view
 * models, so each can handle the action.
 */
// Main chat screen: header, message list, composer, attachments picker and message action menus.
@Composable
fun CustomMessagesScreen(
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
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
    chatViewModel: ChatViewModel,
    composerViewModel: MessageComposerViewModel,
    chatListViewModel: ChatListViewModel
) {
    // Read once per composition, so it decides whether the picker overlay below is drawn.
    val isShowingAttachments = attachmentsPickerViewModel.isShowingAttachments()
    // Null when no message is selected. Otherwise its concrete type picks which menu is shown
    // further down.
    val selectedMessageState = listViewModel.currentMessagesState.selectedMessageState
    // Collected as state, so a change to the current user recomposes the header and both menus,
    // which all receive it.
    val user by listViewModel.user.collectAsState()
    // The Box stacks its children in declaration order, so the picker and menus declared after the
    // Scaffold paint over it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The Scaffold's padding values go to the message list, so the list is not hidden under
        // the header or the bottom bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            content = { paddingValues ->
                MessageList(
                    viewModel = listViewModel,
                    modifier = Modifier
                        .background(ChatTheme.colors.appBackground)
                        .padding(paddingValues)
                        .fillMaxSize(),
                )
            },
            topBar = {
                CustomMessageListHeader(
                    listViewModel = listViewModel,
                    openProfile = openProfile,
                    finish = finish,
                    user = user,
                    timerString = timerString,
                    isInSpeedDating = isInSpeedDating,
                    isUnmatched = isUnmatched,
                    openVideoChatBottomSheet = openVideoChatBottomSheet,
                    report = report,
                    openChatOptions = openChatOptions,
                )
            },
            bottomBar = {
                if (isUnmatched) {
                    // Used instead of the composer when the chat is unmatched, so no new messages
                    // can be typed. The height is 15% of the maximum height the bottom bar slot
                    // allows.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.15f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Uses AppTheme colours and typography rather than ChatTheme, so this
                        // notice follows the app's own styling.
                        Text(
                            modifier = Modifier,
                            text = stringResource(id = R.string.chat_chat_has_ended),
                            color = AppTheme.colors.textDisabled,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body5
                        )
                    }
                } else {
                    // The Column keeps the typing indicator directly above the composer within one
                    // bottom bar slot.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Takes the list view model, so it reads typing state from the same
                        // channel the list shows.
                        CustomTypingIndicator(listViewModel)
                        // Arguments are positional, so their order must match the parameter order
                        // of CustomChatComposer.
                        CustomChatComposer(
                            openGif,
                            composerViewModel,
                            onSendMessageCompletion
                        )
                    }
                }

            }
        )

        // The images tab and camera capture are turned off, while the other default tabs remain.
        // The factories are rebuilt on every recomposition, even while the picker is hidden.
        val attachmentsPickertabFactories = AttachmentsPickerTabFactories.defaultFactories(
            imagesTabEnabled = false,
            takeImageEnabled = false
        )

        // Without this check the picker would always cover the lower 350 dp of the screen.
        if (isShowingAttachments) {
            // On selection, the picker is closed first and then the chosen attachments are handed
            // to the composer. Dismissal both resets the showing state and calls
            // dismissAttachments. The option callback does nothing, so picker options have no
            // effect here.
            AttachmentsPicker(
                attachmentsPickerViewModel = attachmentsPickerViewModel,
                onAttachmentsSelected = {
                    attachmentsPickerViewModel.changeAttachmentState(false)
                    composerViewModel.addSelectedAttachments(it)
                },
                onAttachmentPickerOption = { _, _ -> },
                onDismiss = {
                    attachmentsPickerViewModel.changeAttachmentState(false)
                    attachmentsPickerViewModel.dismissAttachments()
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(350.dp),
                attachmentPickerTabFactories = attachmentsPickertabFactories,
            )
        }

        // Both menus are centred overlays, padded 20 dp on each side, that wrap their content.
        if (selectedMessageState != null) {
            // Taken before the type check because both menu branches need the same message.
            val message = selectedMessageState.message
            // Any other selected state falls to the empty else branch, so nothing is drawn for it
            // even though a selection exists.
            when (selectedMessageState) {
                is SelectedMessageOptionsState -> {
                    // The menu's capabilities are a fixed set holding only "send-reaction", not
                    // the channel's own capabilities. The option list comes from
                    // defaultMessageOptionsState, given a set holding only "quote-message", so the
                    // options follow what the library derives from that single capability. Every
                    // action goes first to the composer view model and then to the list view
                    // model. The header uses the custom reaction row, and "more reactions" calls
                    // selectExtendedReactions with this message. Dismissing calls removeOverlay on
                    // the list view model.
                    SelectedMessageMenu(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 20.dp)
                            .wrapContentSize(),
                        message = message,
                        ownCapabilities = setOf("send-reaction"),
                        onMessageAction = { messageAction ->
                            composerViewModel.performMessageAction(messageAction)
                            listViewModel.performMessageAction(messageAction)
                        },
                        messageOptions = defaultMessageOptionsState(
                            selectedMessage = message,
                            currentUser = user,
                            isInThread = listViewModel.isInThread,
                            ownCapabilities = setOf("quote-message")
                        ),
                        reactionTypes = ChatTheme.reactionIconFactory.createReactionIcons(),
                        onShowMoreReactionsSelected = {
                            listViewModel.selectExtendedReactions(message)
                        },
                        shape = ChatTheme.shapes.attachment,
                        onDismiss = { listViewModel.removeOverlay() },
                        headerContent = {
                            CustomSelectedMessageReactionOptions(
                                message = message,
                                reactionTypes = ChatTheme.reactionIconFactory.createReactionIcons(),
                                onMessageAction = { messageAction ->
                                    composerViewModel.performMessageAction(messageAction)
                                    listViewModel.performMessageAction(messageAction)
                                },
                                showMoreReactionsIcon = {
                                    listViewModel.selectExtendedReactions(message)
                                },
                            )
                        },
                    )
                }
                is SelectedMessageReactionsState -> {
                    // Unlike the options menu, this menu takes its capabilities from the selected
                    // state itself. It also passes the current user so the centre content can show
                    // who reacted relative to that user. Actions, "more reactions" and dismissal
                    // are wired the same way as in the options menu. This keeps a reaction picked
                    // in either overlay reaching both view models.
                    SelectedReactionsMenu(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 20.dp)
                            .wrapContentSize(),
                        message = message,
                        ownCapabilities = selectedMessageState.ownCapabilities,
                        currentUser = user,
                        shape = ChatTheme.shapes.attachment,
                        onMessageAction = { messageAction ->
                            composerViewModel.performMessageAction(messageAction)
                            listViewModel.performMessageAction(messageAction)
                        },
                        onShowMoreReactionsSelected = {
                            listViewModel.selectExtendedReactions(message)
                        },
                        onDismiss = {
                            listViewModel.removeOverlay()
                        },
                        headerContent = {
                            CustomSelectedMessageReactionOptions(
                                message = message,
                                reactionTypes = ChatTheme.reactionIconFactory.createReactionIcons(),
                                onMessageAction = { messageAction ->
                                    composerViewModel.performMessageAction(messageAction)
                                    listViewModel.performMessageAction(messageAction)
                                },
                                showMoreReactionsIcon = {
                                    listViewModel.selectExtendedReactions(message)
                                },
                            )
                        },
                        centerContent = {
                            CustomSelectedReactionsCenterContent(
                                message = message,
                                currentUser = user
                            )
                        }
                    )
                }
                else -> {}
            }
        }
    }
}

/*
 * Builds the rows of a long-press message menu in Compose. Two private actions each pass an icon,
 * a label and a click handler to one shared row composable: one opens a community standards page,
 * and the other copies a message's text. The row draws a tinted icon beside chat-theme text and
 * runs the handler when it is tapped.
 */
@Composable
private fun ChatCommunityStandards() {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The label has every period removed from the localized string before display.
    LongPressDialogRowItem(
        R.drawable.stream_ui_ic_warning,
        stringResource(R.string.welcome3_agree_to_standard_2).replace(".", ""),
    ) {
        openUrl(context, "https://community.example/standards", "")
    }
}

// Copy the message
@Composable
private fun CopyMessage(message: Message) {
    val context = LocalContext.current
    LongPressDialogRowItem(
        R.drawable.stream_compose_ic_copy,
        stringResource(R.string.message_actions_copy)
    ) {
        // Only message.text goes to the clipboard; the success toast is shown after the copy call
        // returns.
        copyTextToClipBoard(context, message.text)
        showSuccessToast(context)
    }
}

/**
 * The base design of Row item for long press tooltip
 */
@Composable
private fun LongPressDialogRowItem(iconId: Int, text: String, onClick: () -> Unit) {
    // clickable comes after padding, so taps in the 12dp start and 8dp top inset don't trigger
    // onClick.
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 8.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A null contentDescription leaves the icon decorative for accessibility, since the Text
        // carries the label, and the tint gives every drawable the same color.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier,
            colorFilter = ColorFilter.tint(chatReactionNotSelected)
        )
        Text(
            text = text,
            style = ChatTheme.typography.body
        )
    }
}

/*
 * Renders an overlay for a bounced message: when a message is given, a full-screen dimmed layer
 * dismisses on tap, and a centered card shows the community standards above a copy of the message.
 * The caller holds the visibility state, since the overlay disappears only once null is passed in.
 */
// Shows a bounced message in a dialog over a dimmed background.
@Composable
fun BouncedMessageDialog(
    message: Message?,
    dismissBouncedMessage: () -> Unit
) {
    // A null message renders nothing, so the overlay stays visible only while the caller holds a
    // message.
    if (message != null) {
        // The layer fills the whole screen so that a tap anywhere outside the card reaches the
        // dismiss callback.
        Box(
            Modifier
                .fillMaxSize()
                .background(color = transparent_grey_272525)
                .clickable { dismissBouncedMessage() },
            contentAlignment = Alignment.Center,
        ) {
            Card(
                modifier = Modifier
                    .padding(horizontal = AppTheme.spaces.xL)
                    // Consumes clicks so they don't reach the dismissing background
                    .clickable {  },
                backgroundColor = AppTheme.colors.background,
            ) {
                // The standards come first and the message copy below them, both start-aligned.
                Column(
                    modifier = Modifier.padding(top = 10.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ChatCommunityStandards()

                    // The null check above smart-casts the message to non-null here.
                    CopyMessage(message = message)
                }
            }
        }
    }
}

/*
 * Builds a custom chat header on top of Stream's MessageListHeader, collecting the connection
 * state and typing users from the supplied MessageListViewModel. The leading slot holds an exit or
 * back button plus the other member's avatar and name, which open their profile. The center slot
 * is left empty. The trailing slot switches on isInSpeedDating between a report button with a
 * timer pill and a video-call and options pair. All actions are caller-supplied callbacks.
 */
@Composable
private fun CustomMessageListHeader(
    listViewModel: MessageListViewModel,
    openProfile: () -> Unit,
    finish: () -> Unit,
    user: User?,
    timerString: String,
    isInSpeedDating: Boolean,
    isUnmatched: Boolean,
    openVideoChatBottomSheet: () -> Unit,
    report: () -> Unit,
    openChatOptions: () -> Unit,
) {
    // collectAsState makes the header recompose whenever the view model's connection state
    // changes.
    val connectionState by listViewModel.connectionState.collectAsState()
    val modifier = Modifier.height(56.dp)
    // Both onBackPressed and the leading button call finish, so the two exit paths behave the
    // same.
    MessageListHeader(
        channel = listViewModel.channel,
        currentUser = user,
        connectionState =connectionState,
        modifier = modifier,
        typingUsers = listViewModel.typingUsers,
        onBackPressed = finish,
        leadingContent =  {
            val otherUser = listViewModel.channel.getOtherUsers(user).firstOrNull()
            ActionButtonLarge(
                    onClick = finish,
                    iconId = if (isInSpeedDating) R.drawable.ic_exit else R.drawable.ic_back_arrow_30_by_30,
            )
            Row(modifier = Modifier.clickable(onClick = openProfile), verticalAlignment = Alignment.CenterVertically) {
                    // isOfficial is the inverse of isUnmatched, and the avatar's image is null
                    // when no other member is found.
                    CustomChatAvatar(
                            image = otherUser?.image,
                            isOfficial = !isUnmatched,
                            showOnlineIndicator = false,
                            size = 30.dp,
                            isLoading = false,
                    )
                // otherUser is the first member other than user, or null, so this check also
                // guards the non-null assertion below.
                if(otherUser?.name != null) {
                    Text(
                        modifier = Modifier.padding(start = AppTheme.spaces.small),
                            text = otherUser.name!!,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.subtitle1
                    )
                }
            }
        },
        centerContent = {},
        trailingContent = {
            Spacer(modifier = Modifier.weight(1f))
            if(isInSpeedDating) {

                // The weighted Spacer above pushes these buttons to the far end. timerString is
                // shown exactly as passed, with no formatting here.
                ActionButtonLarge(
                        onClick = report,
                        iconId = R.drawable.report,
                )
                IconAndTextPill(
                        icon = R.drawable.ic_stop_watch,
                        text = timerString,
                )
            }else{
                ActionButtonLarge(
                        onClick = openVideoChatBottomSheet,
                        iconId = R.drawable.black_video_camera,
                )
                // No icon argument is given, so ActionButtonLarge's default icon parameter is
                // used.
                ActionButtonLarge(
                        onClick = openChatOptions,
                )
            }
        }
    )
}

/*
 * Customizes how each Stream Chat message row is drawn by passing app-specific slots to the
 * library's MessageItem. Long presses go either to ChatViewModel for moderation-bounced messages
 * or to message selection on MessageListViewModel. The center slot delegates to
 * DefaultMessageItemCenterContentMutual, and the leading and header slots stay empty. The footer
 * shows CustomMessageFooter fed with premium state from SeeWhoLikesMeViewModel and a flag for the
 * user's own message, then a small gap.
 */
/**
 * The content passed in is the single row being drawn; listViewModel also supplies the channel and
 * the whole current message list.
 */
@Composable
fun CustomMessageItemContent(
    listViewModel: MessageListViewModel,
    openPaywall: () -> Unit,
    isMale: Boolean,
    isUnmatched: Boolean,
    content: MessageItemState,
    chatViewModel: ChatViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    MessageItem(
        messageItem = content,
        reactionSorting = ReactionSortingBySumScore,
        onLongItemClick = { message ->
            // Bounced messages are handed to the chat view model instead of opening the message options
            if (MessageUtils.isModerationBounce(message)) {
                chatViewModel.addBouncedMessage(message)
            } else {
                listViewModel.selectMessage(message)
            }
        },
        leadingContent = { },
        headerContent = { },
        centerContent = { messageItemState ->
            DefaultMessageItemCenterContentMutual(
                messageItemState,
                isMale,
                listViewModel.channel,
                { listViewModel.selectMessage(it) }
            )
        },
        footerContent = lambda@{ messageItem ->

            val message = messageItem.message

            // The early return means a bounced message gets only the red text: no
            // CustomMessageFooter and no trailing spacer.
            if (MessageUtils.isModerationBounce(message)){
                Text(modifier = Modifier.padding(end = 2.dp),
                    text = stringResource(R.string.message_failed_to_send),
                    color = Color.Red)
                return@lambda
            }

            // The message list can hold item kinds other than MessageItemState, so those are
            // dropped first; only the first own message in list order gets the flag.
            val isLastUserMessage: Boolean =
                listViewModel.currentMessagesState.messageItems.filterIsInstance<MessageItemState>()
                    .firstOrNull { it.isMine }?.message?.id == message.id

            // observeAsState yields null until the LiveData emits, and the inner value may also be
            // null, so premium counts as off in both cases.
            val premiumEnabled = seeWhoLikesMeViewModel.premiumEnabled.observeAsState().value?.value ?: false

            CustomMessageFooter(
                messageItem,
                premiumEnabled,
                openPaywall,
                isLastUserMessage
            )

            // A single message (NONE) or the last of a group (BOTTOM) gets 4.dp below it; TOP and
            // MIDDLE messages get 2.dp, which keeps grouped bubbles closer together.
            Spacer(
                modifier = Modifier.size(
                    size = if (
                        messageItem.groupPosition.contains(MessagePosition.NONE)
                        || messageItem.groupPosition.contains(MessagePosition.BOTTOM)
                    ) {
                        4.dp
                    } else {
                        2.dp
                    },
                ),
            )
        }
    )
}

/**
 * && binds tighter than ||, so the spacer appears for any own message, or for another user's
 * message with no footer in a TOP or MIDDLE position.
 */
@Composable
private fun CustomMessageLeadingContent(
    modifier: Modifier,
    isUnmatched: Boolean,
    channel: Channel,
    messageItem: MessageItemState
) {
    // Only a spacer is placed here; own messages and messages not ending a group keep the space
    if (messageItem.isMine || !messageItem.showMessageFooter
        && !messageItem.groupPosition.contains(MessagePosition.BOTTOM)
        && !messageItem.groupPosition.contains(MessagePosition.NONE)
    ) {
        Spacer(modifier = modifier)
    }
}

/*
 * Draws the footer under one chat message. It first shows a thread summary when the message has
 * thread participants and the list is not already inside a thread. Then, when the item's footer
 * flag is set, it adds a row holding an optional read indicator and a time stamp.
 */
/**
 * The caller's isPremium is passed to the read icon as isMyProfileInvisibleMode. openPaywall is
 * only forwarded to that icon.
 */
@Composable
private fun CustomMessageFooter(
    messageItem: MessageItemState,
    isPremium: Boolean,

    openPaywall: () -> Unit,

    isLastMessage: Boolean,
) {
    val message = messageItem.message
    val threadParticipants = message.threadParticipants
    val replyCount = message.replyCount
    // Inside a thread view the summary would point at the thread already on screen, so it is left
    // out there.
    val shouldRenderFooter = threadParticipants.isNotEmpty() && !messageItem.isInThread
    val alignment = ChatTheme.messageAlignmentProvider.provideMessageAlignment(messageItem)

    if (shouldRenderFooter) {
        // The plural form is chosen by replyCount, which is also filled into the text. For
        // example, 1 picks the singular entry and 3 picks the plural with "3" inserted.
        val footnoteText = LocalContext.current.resources.getQuantityString(
            R.plurals.stream_compose_message_list_thread_footnote,
            replyCount,
            replyCount,
        )

        MessageThreadFooter(
            messageTextAlignment = alignment,
            participants = threadParticipants,
            footnoteText = footnoteText,
        )
    }

    if (messageItem.showMessageFooter) {
        Row(
            modifier = Modifier.padding(start = 0.dp, top = 4.dp, bottom = 4.dp, end = AppTheme.spaces.individualChatMessageEnd),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            // The read indicator is only shown on the user's own last message
            if (messageItem.isMine) {
                // Own messages that are not the last one get no icon, so only one read state is
                // ever shown.
                if (isLastMessage) {
                    CustomMessageReadIcon(
                        isPremium = isPremium,
                        modifier = Modifier.padding(end = AppTheme.spaces.individualChatMessageEnd),
                        openPaywall = openPaywall,
                        isMessageRead = messageItem.isMessageRead
                    )
                }
            }

            (message.updatedAt ?: message.createdAt ?: message.createdLocallyAt)?.also {
                // The time is the first non-null of updatedAt, createdAt and createdLocallyAt. If
                // all three are null, no timestamp is drawn.
                Timestamp(
                    time = it, modifier = Modifier.padding(end = AppTheme.spaces.individualChatMessageEnd),
                    dateFormatType = DateFormatType.TIME,
                )
            }
        }
    }
}

/*
 * Renders a small label-and-icon row for a sent message, choosing one of three text and drawable
 * pairs from two booleans the caller supplies. Nothing is stored here; the row is rebuilt from its
 * inputs on each recomposition, and the only action it can trigger is the caller's openPaywall
 * callback.
 */
// The read-receipt icon and label shown beside a message, which varies with the
// premium state and whether the message has been read. Non-premium users get a
// clickable hint that opens the paywall.
@Composable
private fun CustomMessageReadIcon(
    isPremium: Boolean,
    modifier: Modifier = Modifier,
    openPaywall: () -> Unit,
    isMessageRead: Boolean
) {
    // The premium check comes first, so isMessageRead has no effect for non-premium users: both
    // read states render the same hint.
    if (isPremium) {
        // The caller's modifier is used unchanged, so a premium row has no click handling.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Read state only swaps the string and the drawable; padding, color, style and the
            // 13dp icon size are the same in both branches.
            if (isMessageRead) {
                Text(
                    text = stringResource(id = R.string.chat_seen),
                    modifier = Modifier.padding(start = 0.dp, end = 2.dp, top = 0.dp, bottom = 0.dp),
                    color = AppTheme.colors.textDisabled,
                    style = AppTheme.typography.subtitle5
                )
                // A null contentDescription marks the icon as decorative, so the text beside it
                // carries the meaning for accessibility.
                Image(
                    painter = painterResource(R.drawable.read_receipt_read),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                )
            } else {
                Text(
                    text = stringResource(id = R.string.chat_delivered),
                    modifier = Modifier.padding(start = 0.dp, end = 2.dp, top = 0.dp, bottom = 0.dp),
                    color = AppTheme.colors.textDisabled,
                    style = AppTheme.typography.subtitle5
                )
                // This is the same delivered drawable that the non-premium branch reuses.
                Image(
                    painter = painterResource(R.drawable.read_receipt_delivered),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                )
            }
        }
    } else {
        // The click is chained after the caller's modifier, so any padding the caller set lies
        // outside the tap area, while the text and the icon are both inside it.
        Row(
            modifier = modifier.clickable(onClick = openPaywall),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(id = R.string.chat_see_when_read),
                modifier = Modifier.padding(start = 0.dp, end = 2.dp, top = 0.dp, bottom = 0.dp),
                color = AppTheme.colors.textDisabled,
                style = AppTheme.typography.subtitle5
            )
            // The delivered icon appears whatever the real read state is, so this branch never
            // reveals the actual status.
            Image(
                painter = painterResource(R.drawable.read_receipt_delivered),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
            )
        }
    }
}

/*
 * Customizes parts of a Stream Chat message list: a centered pill with a relative date for date
 * separators, a row with an animated typing indicator and pluralized text naming who is typing,
 * and labels above a message for its pinned state and for thread replies shown in the channel.
 * Each composable reads only the state passed to it and keeps none of its own. Colors and spacing
 * come from both ChatTheme and AppTheme.
 */
@Composable
internal fun CustomDateSeparator(state: DateSeparatorItemState) {
    Box(
        modifier = Modifier.Companion.fillMaxWidth(), contentAlignment = Alignment.Companion.Center
    ) {
        Surface(
            modifier = Modifier.Companion.padding(vertical = 8.dp),
            shape = RoundedCornerShape(16.dp),
            color = ChatTheme.colors.appBackground,
        ) {
            // The date is formatted against System.currentTimeMillis() with day resolution and
            // abbreviated relative wording. It is recomputed on every recomposition, not stored,
            // so a separator can change its wording after midnight once it redraws.
            Text(
                modifier = Modifier.Companion.padding(
                    horizontal = 16.dp, vertical = 2.dp
                ),
                text = DateUtils.getRelativeTimeSpanString(
                    state.date.time,
                    System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
                ).toString(),
                color = AppTheme.colors.textPrimary,
                style = ChatTheme.typography.body,
            )
        }
    }
}

@Composable
private fun CustomTypingIndicator(
    model: MessageListViewModel,
) {
    val typingUsers = model.typingUsers

    // Nothing is drawn when nobody is typing. This check also guards typingUsers.first() below,
    // which would throw on an empty list.
    if (typingUsers.isNotEmpty()) {
        Row(
            modifier = Modifier.Companion
                .padding(start = AppTheme.spaces.large),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Companion.CenterVertically,
        ) {
            // The plural form is picked by the total number of typers. The format arguments are
            // the first typer's name and the number of others, so three typers give quantity 3,
            // the first name and 2.
            val typingText = LocalContext.current.resources.getQuantityString(
                R.plurals.stream_compose_message_list_header_typing_users,
                typingUsers.size,
                typingUsers.first().name,
                typingUsers.size - 1
            )
            TypingIndicator()
            Text(
                text = typingText,
                color = ChatTheme.colors.textLowEmphasis,
                style = ChatTheme.typography.footnote,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Header content shown at the top of message item.
 *
 * @param messageItem Message item.
 * @param onReactionsClick Handler for when the reactions are clicked.
 */
@Composable
public fun MessageItemHeaderContent(
    messageItem: MessageItemState,
    onReactionsClick: (Message) -> Unit = {},
) {
    val message = messageItem.message
    val currentUser = messageItem.currentUser
    if (message.pinned) {
        // Ids are compared as nullable values. If both pinnedBy and currentUser are null, null ==
        // null is true and the label attributes the pin to the current user.
        val currentUserPinned = message.pinnedBy?.id == currentUser?.id
        val user = if (currentUserPinned) {
            stringResource(id = R.string.stream_compose_message_list_you)
        } else {
            message.pinnedBy?.name
        }
        MessageHeaderLabel(
            painter = painterResource(id = R.drawable.stream_compose_ic_message_pinned),
            text = user?.let {
                // If user is null, meaning someone else pinned the message and pinnedBy has no
                // name, the text is null and the pin label is shown without text.
                stringResource(id = R.string.stream_compose_pinned_to_channel_by, it)
            },
        )
    }

    // The wording depends on where the item is shown. Inside a thread the label says the reply was
    // also sent to the channel. In the channel it says the message was a reply to a thread.
    if (message.showInChannel) {
        MessageHeaderLabel(
            painter = painterResource(id = R.drawable.stream_compose_ic_thread),
            text = stringResource(id = if (messageItem.isInThread) R.string.stream_compose_also_sent_to_channel else R.string.stream_compose_replied_to_thread),
        )
    }
}
