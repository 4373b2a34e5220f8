/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the message composer, a plain
 * replacement so the app's code runs. It lays out the integrations, the input and the send button
 * around the composer view model's state.
 */
package io.getstream.chat.android.compose.ui.messages.composer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.components.composer.InputField
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.common.state.messages.composer.MessageComposerState

@Composable
fun MessageComposer(
    viewModel: MessageComposerViewModel,
    modifier: Modifier = Modifier,
    onSendMessage: (String, List<Attachment>) -> Unit = { text, attachments ->
        viewModel.sendMessage(viewModel.buildNewMessage(text, attachments))
    },
    integrations: @Composable RowScope.(MessageComposerState) -> Unit = {},
    label: @Composable (MessageComposerState) -> Unit = {
        Text("Send a message", color = ChatTheme.colors.textLowEmphasis)
    },
    input: @Composable RowScope.(MessageComposerState) -> Unit = { state ->
        InputField(
            value = state.inputValue,
            onValueChange = { viewModel.setMessageInput(it) },
            modifier = Modifier.weight(1f),
            decorationBox = { inner -> if (state.inputValue.isEmpty()) label(state); inner() },
        )
    },
    trailingContent: @Composable RowScope.(MessageComposerState) -> Unit = { state ->
        IconButton(
            enabled = state.inputValue.isNotBlank() || state.attachments.isNotEmpty(),
            onClick = { onSendMessage(state.inputValue, state.attachments) },
        ) { Icon(Icons.Filled.Send, contentDescription = "Send", tint = ChatTheme.colors.primaryAccent) }
    },
) {
    val state by viewModel.messageComposerState.collectAsState()
    // Only integrations, input and trailing content are laid out; unlike the SDK composer, no
    // attachment previews, reply or edit header, or mention and command popups are drawn.
    Row(modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.Bottom) {
        integrations(state)
        input(state)
        trailingContent(state)
    }
}
