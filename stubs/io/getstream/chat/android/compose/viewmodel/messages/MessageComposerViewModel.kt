/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the compose composer's view
 * model, a plain replacement so the app's code runs. The work is done by MessageComposerController.
 */
package io.getstream.chat.android.compose.viewmodel.messages

import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.Call
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.feature.messages.composer.MessageComposerController
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.composer.MessageComposerState
import kotlinx.coroutines.flow.StateFlow

/**
 * Unlike the SDK's compose view model, which overrides onCleared to clear its
 * MessageComposerController, this stub overrides nothing, so the controller is not told when the
 * view model is cleared.
 */
class MessageComposerViewModel(
    private val messageComposerController: MessageComposerController,
) : ViewModel() {
    val messageComposerState: StateFlow<MessageComposerState> get() = messageComposerController.state

    fun setMessageInput(value: String) = messageComposerController.setMessageInput(value)
    fun addSelectedAttachments(attachments: List<Attachment>) = messageComposerController.addSelectedAttachments(attachments)
    fun removeSelectedAttachment(attachment: Attachment) = messageComposerController.removeSelectedAttachment(attachment)
    fun setMessageMode(messageMode: MessageMode) = messageComposerController.setMessageMode(messageMode)
    fun performMessageAction(messageAction: MessageAction) = messageComposerController.performMessageAction(messageAction)
    fun dismissMessageActions() = messageComposerController.dismissMessageActions()
    fun buildNewMessage(message: String, attachments: List<Attachment> = emptyList()): Message =
        messageComposerController.buildNewMessage(message, attachments)
    fun sendMessage(message: Message, callback: Call.Callback<Message> = Call.Callback { }) =
        messageComposerController.sendMessage(message, callback)
}
