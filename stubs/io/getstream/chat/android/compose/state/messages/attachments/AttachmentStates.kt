/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): attachment and picker states,
 * a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.state.messages.attachments

import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.composer.AttachmentMetaData

data class AttachmentState(
    val message: Message,
    val isMine: Boolean = false,
    val onLongItemClick: (Message) -> Unit = {},
    val onMediaGalleryPreviewResult: (MediaGalleryPreviewResult) -> Unit = {},
)

/** Which tab of the attachments picker is shown. */
sealed class AttachmentsPickerMode
data object Images : AttachmentsPickerMode()
data object Files : AttachmentsPickerMode()
data object MediaCapture : AttachmentsPickerMode()
class CustomPickerMode : AttachmentsPickerMode()

data class AttachmentPickerItemState(
    val attachmentMetaData: AttachmentMetaData,
    val isSelected: Boolean = false,
)
