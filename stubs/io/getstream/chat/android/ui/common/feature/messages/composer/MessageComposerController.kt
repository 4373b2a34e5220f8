/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the composer's logic shared by
 * the compose and view-based composer view models, a plain replacement so the app's code runs. It
 * keeps the typed text, attachments and the reply/edit action, and sends through the channel client.
 * Typing tells the channel (a typing event), and it stops when the message is sent, the text is
 * cleared or nothing is typed for a while.
 */
package io.getstream.chat.android.ui.common.feature.messages.composer

import android.os.Handler
import android.os.Looper
import io.getstream.chat.android.client.Call
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.ThreadReply
import io.getstream.chat.android.ui.common.state.messages.composer.MessageComposerState
import io.getstream.chat.android.ui.common.state.messages.composer.ValidationError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Date
import java.util.UUID

class MessageComposerController(
    private val channelCid: String,
    private val chatClient: ChatClient = ChatClient.instance(),
    private val maxMessageLength: Int = DEFAULT_MAX_LENGTH,
) {
    private val channelClient = chatClient.channel(channelCid)
    private val stateFlow = MutableStateFlow(
        MessageComposerState(
            currentUser = chatClient.getCurrentUser(),
            ownCapabilities = setOf("send-message", "send-reaction", "send-reply", "quote-message", "upload-file"),
        ),
    )
    val state: StateFlow<MessageComposerState> get() = stateFlow

    private fun update(change: (MessageComposerState) -> MessageComposerState) {
        val next = change(stateFlow.value).let { s ->
            val errors = if (s.inputValue.length > maxMessageLength) {
                listOf(ValidationError.MessageLengthExceeded(s.inputValue.length, maxMessageLength))
            } else emptyList()
            s.copy(validationErrors = errors, currentUser = chatClient.getCurrentUser())
        }
        stateFlow.value = next
    }

    private val typingHandler = Handler(Looper.getMainLooper())
    private var isTyping = false
    private val stopTypingWhenIdle = Runnable { stopTyping() }

    fun setMessageInput(value: String) {
        update { it.copy(inputValue = value) }
        if (value.isBlank()) stopTyping() else keystroke()
    }

    private fun keystroke() {
        typingHandler.removeCallbacks(stopTypingWhenIdle)
        if (!isTyping) {
            isTyping = true
            channelClient.keystroke().enqueue()
        }
        typingHandler.postDelayed(stopTypingWhenIdle, TYPING_IDLE_MILLIS)
    }

    private fun stopTyping() {
        typingHandler.removeCallbacks(stopTypingWhenIdle)
        if (isTyping) {
            isTyping = false
            channelClient.stopTyping().enqueue()
        }
    }

    fun addSelectedAttachments(attachments: List<Attachment>) = update { it.copy(attachments = (it.attachments + attachments).distinct()) }

    fun removeSelectedAttachment(attachment: Attachment) = update { it.copy(attachments = it.attachments - attachment) }

    fun setMessageMode(messageMode: MessageMode) = update { it.copy(messageMode = messageMode) }

    /** Reply and edit become the composer's action (edit also loads the text); thread reply opens the thread. */
    fun performMessageAction(messageAction: MessageAction) = when (messageAction) {
        is Reply -> update { it.copy(action = messageAction) }
        is Edit -> update { it.copy(action = messageAction, inputValue = messageAction.message.text) }
        is ThreadReply -> update { it.copy(messageMode = MessageMode.MessageThread(messageAction.message)) }
        else -> Unit
    }

    fun dismissMessageActions() = update { it.copy(action = null, inputValue = if (it.action is Edit) "" else it.inputValue) }

    /** The message to send: the edited one with new text, or a new one (in the thread, quoting the reply). */
    fun buildNewMessage(message: String, attachments: List<Attachment> = emptyList()): Message {
        val s = stateFlow.value
        val action = s.action
        if (action is Edit) return action.message.copy(text = message, attachments = attachments.toMutableList())
        val parentId = (s.messageMode as? MessageMode.MessageThread)?.parentMessage?.id
        val reply = (action as? Reply)?.message
        return Message(
            id = UUID.randomUUID().toString(),
            cid = channelCid,
            text = message.trim(),
            parentId = parentId,
            attachments = attachments.toMutableList(),
            replyMessageId = reply?.id,
            replyTo = reply,
            user = chatClient.getCurrentUser() ?: io.getstream.chat.android.models.User(),
            createdLocallyAt = Date(),
        )
    }

    /** Sends (or, while editing, updates) the message and clears the composer. */
    fun sendMessage(message: Message, callback: Call.Callback<Message> = Call.Callback { }) {
        val isEdit = stateFlow.value.action is Edit
        stopTyping()
        update { it.copy(inputValue = "", attachments = emptyList(), action = null) }
        val call = if (isEdit) channelClient.updateMessage(message) else channelClient.sendMessage(message)
        call.enqueue(callback)
    }

    companion object {
        const val DEFAULT_MAX_LENGTH = 5000
        private const val TYPING_IDLE_MILLIS = 3000L
    }
}
