/*
 * Builds a chat message composer by filling the integrations, input and trailing slots of the
 * Stream Compose MessageComposer. CustomChatComposer connects the view model to three pieces: a
 * GIF button that calls openGif, a CustomMessageInput that sends each text edit and attachment
 * removal back to the view model, and a CustomSendMessageButton. Each slot reads the
 * MessageComposerState it is given. On a valid tap, the send button hands its text and attachments
 * to a callback that builds a message, sends it through the view model and then calls
 * onSendMessageCompletion. The input field and the send button each enable themselves only when
 * the user's capabilities contain "send-message".
 */
package com.prilaren.chat.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

import io.getstream.chat.android.compose.ui.components.composer.CoolDownIndicator
import io.getstream.chat.android.compose.ui.components.composer.InputField
import io.getstream.chat.android.compose.ui.components.messages.QuotedMessage
import io.getstream.chat.android.compose.ui.messages.composer.MessageComposer
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.mirrorRtl
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.composer.MessageComposerState
import io.getstream.chat.android.ui.common.state.messages.composer.ValidationError

/**
 * Handles the composition of the content of the [MessageComposer].
 *
 * @param composerViewModel The [MessageComposerViewModel], which handles the data of the composition.
 */
@Suppress("LongMethod")
@Composable
fun CustomChatComposer(
    composerViewModel: MessageComposerViewModel,
    otherUserName: String,

    openGif: () -> Unit,
    onSendMessageCompletion: () -> Unit,
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
) {
    // All three slots use imePadding and the same bottom spacing, so the GIF button, the text
    // field and the send button stay aligned and move up together above the soft keyboard.
    MessageComposer(
        viewModel = composerViewModel,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        integrations = {
            Box(
                modifier = Modifier
                    .imePadding()
                    .padding(bottom = AppTheme.spaces.xL),
                contentAlignment = Alignment.TopStart
            ) {
                // The fixed 48dp size gives the GIF icon a full touch target whatever the
                // drawable's own size is.
                IconButton(
                    modifier = Modifier.size(48.dp),
                    onClick = { openGif() },
                ) {
                    // Color.Unspecified draws the drawable in its own colors instead of tinting it
                    // with the content color.
                    Icon(
                        painter = painterResource(R.drawable.gif_icon),
                        contentDescription = "gif",
                        tint = Color.Unspecified,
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
                    .padding(
                        start = 8.dp,
                        bottom = AppTheme.spaces.xL
                    )
                    .align(Alignment.CenterVertically),
                label = { Text(text = otherUserName) }
            )
        },
        trailingContent = { state ->
            Box(
                modifier = Modifier
                    .imePadding()
                    .padding(bottom = AppTheme.spaces.xL),
                contentAlignment = Alignment.TopStart
            ) {
                // isInEditMode is true only when the composer action is Edit, and it lets the
                // button ignore an active cooldown. When the button calls onSendMessage, a message
                // is built from that text and those attachments and sent, and
                // onSendMessageCompletion runs right after sendMessage is called.
                CustomSendMessageButton(
                    value = state.inputValue,
                    coolDownTime = state.coolDownTime,
                    attachments = state.attachments,
                    validationErrors = state.validationErrors,
                    ownCapabilities = state.ownCapabilities,
                    isInEditMode = state.action is Edit,
                    onSendMessage = { message, attachments ->
                        composerViewModel.sendMessage(composerViewModel.buildNewMessage(message, attachments))
                        onSendMessageCompletion()
                    },
                )
            }
        }
    )
}

/**
 * Renders a bordered text field whose decoration stacks three things from top to bottom: a
 * quoted-message preview when replying, an attachment preview, and a row holding the leading
 * content, the text area with its label placeholder, and the trailing content.
 */
@Composable
fun CustomMessageInput(
    messageComposerState: MessageComposerState,
    onValueChange: (String) -> Unit,
    onAttachmentRemoved: (Attachment) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 6,
    keyboardOptions: KeyboardOptions =
        KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
    label: @Composable (MessageComposerState) -> Unit,
    innerLeadingContent: @Composable (RowScope.() -> Unit) = {},
    innerTrailingContent: @Composable (RowScope.() -> Unit) = {},
) {
    val value = messageComposerState.inputValue
    val attachments = messageComposerState.attachments
    val action = messageComposerState.action

    // Uses the same capability check as the send button, so a user without "send-message" sees a
    // disabled field and cannot type.
    val inputEnabled = messageComposerState.ownCapabilities.contains("send-message")

    // The border and the inner padding are rebuilt on each recomposition from the theme, so a
    // theme change updates the border color.
    val borderStroke: BorderStroke = BorderStroke(1.dp, AppTheme.colors.grey200)

    val innerPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

    // modifier is passed by position as the third argument, so it must stay in the slot that
    // InputField expects there.
    InputField(
        value = value,
        onValueChange = onValueChange,
        modifier,
        enabled = inputEnabled,
        maxLines = maxLines,
        border = borderStroke,
        innerPadding = innerPadding,
        keyboardOptions = keyboardOptions,
        decorationBox = { innerTextField ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only a Reply action shows the quoted message. Edit and other actions skip it,
                // and the spacer after it.
                if (action is Reply) {
                    // The quoted preview gets no-op callbacks, so it only shows the message being
                    // answered.
                    QuotedMessage(
                        action.message,
                        messageComposerState.currentUser,
                        {},
                        {},
                        Modifier.padding(horizontal = 4.dp),
                        null,
                    )

                    Spacer(
                        modifier = Modifier.size(16.dp)
                    )
                }

                // The attachment preview is skipped in Edit mode even when attachments exist.
                // Otherwise the first factory whose canHandle accepts the whole list renders it.
                // If no factory accepts the list, no preview is drawn, but the spacer below is
                // still added.
                if (attachments.isNotEmpty() && action !is Edit) {
                    ChatTheme
                        .attachmentFactories
                        .firstOrNull { it.canHandle(attachments) }
                        ?.previewContent
                        ?.invoke(
                            Modifier.fillMaxWidth().wrapContentHeight(),
                            attachments,
                            onAttachmentRemoved,
                        )

                    Spacer(
                        modifier = Modifier.size(16.dp)
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    innerLeadingContent()

                    // weight(1f) gives the text area all the row width left over after the leading
                    // and trailing content.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        innerTextField()
                        // The Box stacks the label on top of the text field, so the label works as
                        // a placeholder. It shows, for example, the other user's name, and it
                        // disappears once the first character is typed.
                        if (value.isEmpty()) {
                            label(messageComposerState)
                        }
                    }

                    innerTrailingContent()
                }
            }
        }
    )
}

/**
 * Shows either a cooldown indicator or a send button. The button is enabled and tinted with the
 * primary color only when the input is valid and the user may send.
 */
@Composable
private fun CustomSendMessageButton(
    value: String,
    coolDownTime: Int,
    attachments: List<Attachment>,
    validationErrors: List<ValidationError>,
    ownCapabilities: Set<String>,
    isInEditMode: Boolean,
    onSendMessage: (String, List<Attachment>) -> Unit,
) {
    val inputEnabled = ownCapabilities.contains("send-message")
    // The input is valid when the text is not blank or there is at least one attachment, and there
    // are no validation errors. For example, "   " with no attachments is invalid, and "" with one
    // attachment is valid. The lazy delegate computes this once per composition, on first use.
    val isInputValid by lazy { (value.isNotBlank() || attachments.isNotEmpty()) && validationErrors.isEmpty() }
    // This description is set on the button's semantics, while the icon below carries its own
    // separate content description.
    val description = stringResource(id = R.string.stream_compose_cd_send_button)
    // For example, coolDownTime 5 in normal mode shows the indicator instead of the button. The
    // same value in edit mode still shows the button, and 0 always shows the button.
    if (coolDownTime > 0 && !isInEditMode) {
        CoolDownIndicator(coolDownTime = coolDownTime)
    } else {
        // onClick checks isInputValid again before sending, in addition to the enabled flag, which
        // also requires the "send-message" capability.
        IconButton(
            onClick = { if (isInputValid) onSendMessage(value, attachments) },
            modifier = Modifier.semantics { contentDescription = description },
            enabled = inputEnabled && isInputValid,
        ) {
            // mirrorRtl flips the send arrow in right-to-left layouts. The tint uses the primary
            // color when the input is valid and a fixed grey otherwise.
            Icon(
                painter = painterResource(id = R.drawable.ic_send_30_by_30),
                contentDescription = stringResource(id = R.string.stream_compose_send_message),
                modifier = Modifier.mirrorRtl(layoutDirection = LocalLayoutDirection.current),
                tint = if (isInputValid) AppTheme.colors.primary else Color(0xFFAFAFAF)
            )
        }
    }
}
