/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): attachment content
 * composables, a plain replacement so the app's code runs. They draw the attachments plainly.
 */
package io.getstream.chat.android.compose.ui.attachments.content

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentState
import io.getstream.chat.android.compose.ui.attachments.preview.handler.AttachmentPreviewHandler
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message

@Composable
internal fun PlainAttachmentContent(attachments: List<Attachment>, modifier: Modifier = Modifier) {
    Column(modifier) {
        attachments.forEach {
            Text(
                text = it.title ?: it.name ?: it.text ?: it.type ?: "",
                style = ChatTheme.typography.body,
                color = ChatTheme.colors.textHighEmphasis,
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}

/** Uploading files with their progress. */
@Composable
fun FileUploadContent(
    attachmentState: AttachmentState,
    modifier: Modifier = Modifier,
    onItemClick: (Attachment, List<AttachmentPreviewHandler>) -> Unit = { _, _ -> },
) {
    // Only text is shown, the name plus a percent, where the SDK draws each upload as a file item
    // with a progress indicator.
    Column(modifier) {
        attachmentState.message.attachments.forEach { attachment ->
            val progress = (attachment.uploadState as? Attachment.UploadState.InProgress)
                ?.let { " ${it.bytesUploaded * 100 / it.totalBytes.coerceAtLeast(1)}%" }.orEmpty()
            Text(
                text = (attachment.name ?: attachment.upload?.name ?: "") + progress,
                style = ChatTheme.typography.body,
                modifier = Modifier.padding(8.dp).clickable { onItemClick(attachment, emptyList()) },
            )
        }
    }
}

/** A link preview: title and description; a click opens the link. */
@Composable
fun LinkAttachmentContent(
    attachmentState: AttachmentState,
    linkDescriptionMaxLines: Int,
    modifier: Modifier = Modifier,
    onItemClick: (Context, String) -> Unit = { _, _ -> },
) {
    val attachment = attachmentState.message.attachments.firstOrNull { it.titleLink != null || it.ogUrl != null } ?: return
    val url = attachment.titleLink ?: attachment.ogUrl ?: return
    val context = LocalContext.current
    Column(modifier.clickable { onItemClick(context, url) }.padding(8.dp)) {
        attachment.title?.let { Text(it, style = ChatTheme.typography.bodyBold, color = ChatTheme.colors.textHighEmphasis) }
        attachment.text?.let {
            Text(it, style = ChatTheme.typography.footnote, maxLines = linkDescriptionMaxLines, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** The message's attachments, drawn by the first theme factory that can handle them. */
@Composable
fun MessageAttachmentsContent(
    message: Message,
    onLongItemClick: (Message) -> Unit,
    modifier: Modifier = Modifier,
    onMediaGalleryPreviewResult: (MediaGalleryPreviewResult) -> Unit = {},
) {
    if (message.attachments.isEmpty()) return
    val state = AttachmentState(message = message, onLongItemClick = onLongItemClick, onMediaGalleryPreviewResult = onMediaGalleryPreviewResult)
    ChatTheme.attachmentFactories.firstOrNull { it.canHandle(message.attachments) }?.content?.invoke(modifier, state)
}
