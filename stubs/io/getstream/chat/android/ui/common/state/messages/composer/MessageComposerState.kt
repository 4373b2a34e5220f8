/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the composer's state, a plain replacement so
 * the app's code runs.
 */
package io.getstream.chat.android.ui.common.state.messages.composer

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode

data class MessageComposerState(
    val inputValue: String = "",
    val attachments: List<Attachment> = emptyList(),
    val action: MessageAction? = null,
    val validationErrors: List<ValidationError> = emptyList(),
    val coolDownTime: Int = 0,
    val messageMode: MessageMode = MessageMode.Normal,
    val ownCapabilities: Set<String> = emptySet(),
    val currentUser: User? = null,
)

sealed class ValidationError {
    data class MessageLengthExceeded(val messageLength: Int, val maxMessageLength: Int) : ValidationError()
    data class AttachmentCountExceeded(val attachmentCount: Int, val maxAttachmentCount: Int) : ValidationError()
}

/** A file the user picked, before it becomes an attachment. */
data class AttachmentMetaData(
    val uri: android.net.Uri? = null,
    val type: String? = null,
    val mimeType: String? = null,
    val title: String? = null,
) {
    var isSelected: Boolean = false
    var extraData: Map<String, Any> = emptyMap()
}
