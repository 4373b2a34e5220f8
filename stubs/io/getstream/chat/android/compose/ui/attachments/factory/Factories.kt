/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the default attachment
 * factories, a plain replacement so the app's code runs. Each draws its attachments plainly.
 */
package io.getstream.chat.android.compose.ui.attachments.factory

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import io.getstream.chat.android.client.utils.attachment.isAudio
import io.getstream.chat.android.client.utils.attachment.isAudioRecording
import io.getstream.chat.android.client.utils.attachment.isFile
import io.getstream.chat.android.client.utils.attachment.isImage
import io.getstream.chat.android.client.utils.attachment.isVideo
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.content.FileUploadContent
import io.getstream.chat.android.compose.ui.attachments.content.LinkAttachmentContent
import io.getstream.chat.android.compose.ui.attachments.content.PlainAttachmentContent
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewContract
import io.getstream.chat.android.compose.ui.attachments.preview.handler.AttachmentPreviewHandler
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.images.resizing.StreamCdnImageResizing
import io.getstream.chat.android.uiutils.extension.hasLink
import io.getstream.chat.android.uiutils.extension.isUploading

private fun openUrl(context: Context, url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

fun UploadAttachmentFactory(
    onContentItemClick: (Attachment, List<AttachmentPreviewHandler>) -> Unit = { _, _ -> },
): AttachmentFactory = AttachmentFactory(
    canHandle = { attachments -> attachments.any { it.isUploading() } },
    content = { modifier, state -> FileUploadContent(state, modifier, onContentItemClick) },
)

fun LinkAttachmentFactory(
    linkDescriptionMaxLines: Int = 5,
    onContentItemClick: (Context, String) -> Unit = ::openUrl,
): AttachmentFactory = AttachmentFactory(
    canHandle = { attachments -> attachments.any { it.hasLink() && it.type != "giphy" } },
    content = { modifier, state -> LinkAttachmentContent(state, linkDescriptionMaxLines, modifier, onContentItemClick) },
)

fun MediaAttachmentFactory(
    skipEnrichUrl: Boolean = false,
    onContentItemClick: (
        ManagedActivityResultLauncher<MediaGalleryPreviewContract.Input, MediaGalleryPreviewResult>,
        Message, Int, Boolean, StreamCdnImageResizing, Boolean,
    ) -> Unit = { launcher, message, position, thumbnails, resizing, skip ->
        launcher.launch(MediaGalleryPreviewContract.Input(message, position, thumbnails, resizing, skip))
    },
): AttachmentFactory = AttachmentFactory(
    canHandle = { attachments -> attachments.isNotEmpty() && attachments.all { it.isImage() || it.isVideo() } },
    content = { modifier, state ->
        Column(modifier) {
            // The images are not clickable and onContentItemClick and skipEnrichUrl are ignored,
            // while the SDK opens its media gallery preview on a click.
            state.message.attachments.filter { it.isImage() || it.isVideo() }.forEach {
                AsyncImage(
                    model = it.imageUrl ?: it.thumbUrl,
                    contentDescription = it.title ?: it.name,
                    modifier = Modifier.fillMaxWidth().heightIn(max = 250.dp).padding(2.dp),
                )
            }
        }
    },
)

/**
 * onContentItemClick is never called here, so a file cannot be opened, while the SDK passes a
 * clicked file to its preview handlers.
 */
fun FileAttachmentFactory(
    onContentItemClick: (List<AttachmentPreviewHandler>, Attachment) -> Unit = { handlers, attachment ->
        handlers.firstOrNull { it.canHandle(attachment) }?.handleAttachmentPreview(attachment)
    },
): AttachmentFactory = AttachmentFactory(
    canHandle = { attachments -> attachments.any { it.isFile() } },
    content = { modifier, state -> PlainAttachmentContent(state.message.attachments.filter { it.isFile() }, modifier) },
)

fun AudioRecordAttachmentFactory(): AttachmentFactory = AttachmentFactory(
    canHandle = { attachments -> attachments.any { it.isAudioRecording() || it.isAudio() } },
    content = { modifier, state ->
        PlainAttachmentContent(state.message.attachments.filter { it.isAudioRecording() || it.isAudio() }, modifier)
    },
)

fun UnsupportedAttachmentFactory(): AttachmentFactory = AttachmentFactory(
    canHandle = { true },
    content = { modifier, state -> PlainAttachmentContent(state.message.attachments, modifier) },
)

