/*
 * Supplies default composable slot contents for a chat composer: a themed GIF icon for the
 * attachments slot and empty leading and trailing row slots.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.prilaren.R
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.prilaren.composables.AppPreview
import com.prilaren.composables.XMLView
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import io.getstream.chat.android.compose.ui.components.composer.CoolDownIndicator
import io.getstream.chat.android.compose.ui.components.composer.InputField
import io.getstream.chat.android.compose.ui.components.messages.QuotedMessage
import io.getstream.chat.android.compose.ui.messages.composer.MessageComposer
import io.getstream.chat.android.compose.ui.util.mirrorRtl
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.composer.MessageComposerState
import io.getstream.chat.android.ui.common.state.messages.composer.ValidationError
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel as ComposeMessageComposerViewModel

/**
 * The icon has no content description, so accessibility services treat it as decorative, and its
 * tint follows the theme's low-emphasis text colour.
 */
@get:Composable
val defaultAttachmentsContent: @Composable () -> Unit
    get() = {
        Icon(
            painter = painterResource(id = R.drawable.ic_gif_30_by_30),
            contentDescription = null,
            tint = ChatTheme.colors.textLowEmphasis,
        )
    }

/**
 * Empty lambdas leave these row slots with nothing drawn.
 */
@get:Composable
val defaultTrailingContent: @Composable RowScope.() -> Unit get() = {}

@get:Composable
val defaultLeadingContent: @Composable RowScope.() -> Unit get() = {}

/*
 * Builds the chat message composer in two ways: a Compose version that fills the Stream
 * MessageComposer's integrations, input and trailing slots, and a version that inflates an XML
 * layout and hands it the view block from customComposerViewBinding. In the Compose path the view
 * model's MessageComposerState drives CustomMessageInput and the send button. Typed text goes back
 * through setMessageInput. A send builds a message, sends it, then calls the completion callback.
 * Sending needs the "send-message" capability, non-blank text or at least one attachment, and no
 * validation errors. Outside edit mode, an active cooldown replaces the send button.
 */
@Composable
fun CustomComposeChatComposer(
    composerViewModel: ComposeMessageComposerViewModel,
    otherUserName: String,
    openGif: () -> Unit,
    onSendMessageCompletion: () -> Unit,
    attachmentsPickerViewModel: AttachmentsPickerViewModel
) {
    // Each slot adds imePadding plus the same extraLarge bottom padding, so the plus button, the
    // input (weight 7f of the row) and the send button rise together above the keyboard and stay
    // aligned. The input's label reads "Message <otherUserName>" and CustomMessageInput shows it
    // only while the text is empty.
    MessageComposer(
        viewModel = composerViewModel,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        integrations = {
            Box(
                modifier = Modifier
                    .imePadding()
                    .padding(bottom = AppTheme.spaces.extraLarge),
                contentAlignment = Alignment.TopStart
            ) {
                // The plus button calls only openGif. Its icon has a null content description, so
                // screen readers get no label for it.
                IconButton(
                    modifier = Modifier.size(48.dp),
                    onClick = { openGif() }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_plus_24x24),
                        contentDescription = null
                    )
                }
            }
        },

        input = { state ->
            CustomMessageInput(
                messageComposerState = state,
                onValueChange = { composerViewModel.setMessageInput(it) },
                onAttachmentRemoved = { composerViewModel.removeSelectedAttachment(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .weight(7f)
                    .padding(start = 8.dp, bottom = AppTheme.spaces.extraLarge)
                    .align(Alignment.CenterVertically),
                label = { _ ->
                    Text(
                        text = "Message ${otherUserName}"
                    )
                },
            )
        },
        trailingContent = { state ->
            Box(
                modifier = Modifier
                    .imePadding()
                    .padding(bottom = AppTheme.spaces.extraLarge),
                contentAlignment = Alignment.TopStart
            ) {
                // isInEditMode is true only when state.action is an Edit, which lets the button
                // bypass an active cooldown while editing. The message is built from the current
                // text and attachments and sent before onSendMessageCompletion runs.
                CustomComposerTrailingContent(
                    inputValue = state.inputValue,
                    coolDownTime = state.coolDownTime,
                    attachments = state.attachments,
                    validationErrors = state.validationErrors,
                    ownCapabilities = state.ownCapabilities,
                    isInEditMode = state.action is Edit,
                    onSendMessage = { message, attachments ->
                        val newMessage = composerViewModel.buildNewMessage(message, attachments)
                        composerViewModel.sendMessage(newMessage)
                        onSendMessageCompletion()
                    }
                )
            }
        }
    )
}

/**
 * Renders the composer from the item_custom_getstream_composer XML layout inside AppPreview, not
 * through Compose slots.
 */
@Composable
fun CustomChatComposer(
    openGif: () -> Unit,
    composerViewModel: MessageComposerViewModel,
    onSendMessageCompletion: () -> Unit
) {
    AppPreview {
        // The lifecycle owner and context are read from composition locals during composition and
        // passed with both callbacks into customComposerViewBinding.
        val owner = LocalLifecycleOwner.current
        val context = LocalContext.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding(),
            contentAlignment = Alignment.Center
        ) {
            XMLView(
                modifier = Modifier.fillMaxWidth(),
                layoutId = R.layout.item_custom_getstream_composer,
                update = customComposerViewBinding(context, composerViewModel, owner, onSendMessageCompletion, openGif)
            )
        }
    }
}

@Composable
private fun CustomComposerTrailingContent(
    inputValue: String,
    coolDownTime: Int,
    attachments: List<Attachment>,
    validationErrors: List<ValidationError>,
    ownCapabilities: Set<String>,
    isInEditMode: Boolean,
    onSendMessage: (String, List<Attachment>) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lazy delegate computes the value once, on first read in this composition. For
        // example, "  " with no attachments gives false, "hi" with no errors gives true, and any
        // validation error gives false whatever the text.
        val isInputValid by lazy {
            (inputValue.isNotBlank() || attachments.isNotEmpty()) && validationErrors.isEmpty()
        }

        CustomSendMessageButton(
            inputValue = inputValue,
            coolDownTime = coolDownTime,
            attachments = attachments,
            isInputValid = isInputValid,
            ownCapabilities = ownCapabilities,
            isInEditMode = isInEditMode,
            onSendMessage = onSendMessage
        )
    }
}

@Composable
private fun CustomSendMessageButton(
    inputValue: String,
    coolDownTime: Int,
    attachments: List<Attachment>,
    isInputValid: Boolean,
    ownCapabilities: Set<String>,
    isInEditMode: Boolean,
    onSendMessage: (String, List<Attachment>) -> Unit
) {
    // The capability is matched against the literal string "send-message". Without it the button
    // is disabled, but a cooldown indicator can still appear.
    val canSendMessage = ownCapabilities.contains("send-message")
    val contentDescription = stringResource(id = R.string.stream_compose_cd_send_button)

    // With coolDownTime 5 and no edit in progress, a countdown shows in place of the button. While
    // editing, the button shows even at 5. At 0 or below, the button always shows.
    if (coolDownTime > 0 && !isInEditMode) {
        CoolDownIndicator(coolDownTime = coolDownTime)
    } else {
        // The button is enabled only when the capability and the validity check both hold. onClick
        // checks isInputValid again before sending.
        IconButton(
            enabled = canSendMessage && isInputValid,
            modifier = Modifier.semantics { this.contentDescription = contentDescription },
            onClick = {
                if (isInputValid) {
                    onSendMessage(inputValue, attachments)
                }
            }
        ) {
            // mirrorRtl flips the send icon horizontally in right-to-left layouts so it points in
            // the reading direction.
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_send_30_by_30
                ),
                contentDescription = stringResource(id = R.string.stream_compose_send_message),
                tint = when {
                    // The tint follows only isInputValid. If the input is valid but the capability
                    // is missing, the icon stays in the primary colour even though the button is
                    // disabled.
                    isInputValid -> AppTheme.colors.primary
                    else -> Color(0xFFAFAFAF)
                },
                modifier = Modifier.mirrorRtl(layoutDirection = LocalLayoutDirection.current),
            )
        }
    }
}

/**
 * Wraps Stream's InputField with a custom decoration. From top to bottom it shows a quoted reply,
 * any attachment previews, then a row holding the leading content, the text field with its
 * placeholder label, and the trailing content.
 */
@Composable
fun CustomMessageInput(
    messageComposerState: MessageComposerState,
    onValueChange: (String) -> Unit,
    onAttachmentRemoved: (Attachment) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 6,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences
    ),
    label: @Composable (MessageComposerState) -> Unit,
    innerLeadingContent: @Composable RowScope.() -> Unit = {},
    innerTrailingContent: @Composable RowScope.() -> Unit = {}
) {
    // The destructuring is positional, so these three names take MessageComposerState's first
    // three components in order, whatever those properties are called.
    val (inputValue, attachments, action) = messageComposerState
    // Without the "send-message" capability the whole text field is disabled, not just the send
    // button.
    val enabled = messageComposerState.ownCapabilities.contains("send-message")
    val border = BorderStroke(1.dp, AppTheme.colors.grey200)
    val contentPadding = PaddingValues(
        horizontal = 16.dp,
        vertical = 12.dp
    )

    InputField(
        modifier = modifier,
        value = inputValue,
        onValueChange = onValueChange,
        enabled = enabled,
        maxLines = maxLines,
        innerPadding = contentPadding,
        border = border,
        keyboardOptions = keyboardOptions,
        decorationBox = { innerTextField ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A reply shows the quoted message above the text. Its click and long-click
                // handlers do nothing, so it is for display only.
                if (action is Reply) {
                    QuotedMessage(
                        message = action.message,
                        currentUser = messageComposerState.currentUser,
                        onLongItemClick = {},
                        onQuotedMessageClick = {},
                        modifier = Modifier.padding(horizontal = 4.dp),
                        replyMessage = null
                    )

                    Spacer(Modifier.size(16.dp))
                }

                // Attachments are previewed unless an Edit is in progress. The first theme factory
                // whose canHandle accepts the whole list draws them, and its remove callback goes
                // to onAttachmentRemoved.
                if (attachments.isNotEmpty() && action !is Edit) {
                    val attachmentFactory =
                        ChatTheme.attachmentFactories.firstOrNull { it.canHandle(attachments) }

                    attachmentFactory?.previewContent?.invoke(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        attachments,
                        onAttachmentRemoved
                    )
                    // The spacer is added even when no factory matched and nothing was drawn above
                    // it.
                    Spacer(Modifier.size(16.dp))
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    innerLeadingContent()
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The label is drawn after the text field in the same Box, so it sits on
                        // top of the field as a placeholder.
                        innerTextField()
                        // The check uses isEmpty, not isBlank. A single space hides the label even
                        // though the send button stays disabled for blank text.
                        if (inputValue.isEmpty()) {
                            label(messageComposerState)
                        }
                    }
                    innerTrailingContent()
                }
            }
        }
    )
}
