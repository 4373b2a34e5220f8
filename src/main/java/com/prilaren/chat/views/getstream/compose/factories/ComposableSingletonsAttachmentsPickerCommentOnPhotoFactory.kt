/*
 * Holds two composable lambdas in one object, each passing its arguments, in a different order, to
 * a photo attachment composable.
 */
package com.prilaren.chat.views.getstream.compose.factories

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentState
import io.getstream.chat.android.models.Attachment

object `ComposableSingletons$AttachmentsPickerCommentOnPhotoFactoryKt` {

    /**
     * Reorders its arguments: the modifier comes first here but last in the call.
     */
    @Suppress("ktlint:standard:property-naming")
    internal var `lambda-1`: @Composable (Modifier, List<Attachment>, (Attachment) -> Unit) -> Unit =
        { modifier, attachments, onAttachmentRemoved ->
            PhotoAttachmentPreviewContent(attachments, onAttachmentRemoved, modifier)
        }

    /**
     * Passes the attachment state first and the modifier last.
     */
    @Suppress("ktlint:standard:property-naming")
    internal var `lambda-2`: @Composable (Modifier, AttachmentState) -> Unit =
        { modifier, attachmentState ->
            PhotoCommentAttachmentContent(attachmentState, modifier)
        }
}
