/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): opens an attachment's
 * preview, a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.ui.attachments.preview.handler

import io.getstream.chat.android.models.Attachment

interface AttachmentPreviewHandler {
    fun canHandle(attachment: Attachment): Boolean
    fun handleAttachmentPreview(attachment: Attachment)
}
