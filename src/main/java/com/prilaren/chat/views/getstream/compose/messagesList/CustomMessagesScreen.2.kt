/*
 * Builds a chat conversation screen from the caller's view models and callbacks, with nothing
 * stored locally. A Scaffold holds the custom header, the message list, and a bottom bar that
 * shows either an ended-chat notice or the typing indicator and composer. Overlays are drawn on
 * top of the Scaffold inside the same Box: the attachments picker and the selected-message menus.
 * Which overlays appear depends on the attachments picker view model's showing flag and the list
 * view model's selected message state. Menu actions go to both the composer and the list view
 * models, so each can handle the action.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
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
                    viewModel = listViewModel,
                    openProfile = openProfile,
                    finish = finish,
                    currentUser = user,
                    timerString = timerString,
                    isInSpeedDating = isInSpeedDating,
                    isUnmatched = isUnmatched,
                    isShowingOverlay = openVideoChatBottomSheet,
                    openReport = report,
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
                                reactionIcons = ChatTheme.reactionIconFactory.createReactionIcons(),
                                onMessageAction = { messageAction ->
                                    composerViewModel.performMessageAction(messageAction)
                                    listViewModel.performMessageAction(messageAction)
                                },
                                onShowMoreReactionsSelected = {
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
                                reactionIcons = ChatTheme.reactionIconFactory.createReactionIcons(),
                                onMessageAction = { messageAction ->
                                    composerViewModel.performMessageAction(messageAction)
                                    listViewModel.performMessageAction(messageAction)
                                },
                                onShowMoreReactionsSelected = {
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
