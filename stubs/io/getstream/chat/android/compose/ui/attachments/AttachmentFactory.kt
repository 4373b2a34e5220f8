/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): attachment factories (which
 * attachments a factory draws, and how), a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.ui.attachments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentState
import io.getstream.chat.android.compose.ui.attachments.factory.AudioRecordAttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.factory.FileAttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.factory.LinkAttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.factory.MediaAttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.factory.UnsupportedAttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.factory.UploadAttachmentFactory
import io.getstream.chat.android.models.Attachment

open class AttachmentFactory(
    val canHandle: (attachments: List<Attachment>) -> Boolean,
    val previewContent: (@Composable (modifier: Modifier, attachments: List<Attachment>, onAttachmentRemoved: (Attachment) -> Unit) -> Unit)? = null,
    val content: @Composable (modifier: Modifier, attachmentState: AttachmentState) -> Unit,
    val textFormatter: (attachments: Attachment) -> String = { it.title ?: it.name ?: it.text ?: "" },
)

object StreamAttachmentFactories {
    // Has no Giphy factory and takes no arguments, while the SDK's default list takes settings
    // such as link description lines and includes a Giphy factory.
    fun defaultFactories(): List<AttachmentFactory> = listOf(
        UploadAttachmentFactory(),
        LinkAttachmentFactory(),
        MediaAttachmentFactory(),
        FileAttachmentFactory(),
        AudioRecordAttachmentFactory(),
        UnsupportedAttachmentFactory(),
    )
}
