/*
 * Builds the list of attachment factories used to render chat message attachments, and supplies
 * default click handlers for uploads, links, media and files. defaultMutualFactories passes the
 * chosen callbacks into an upload, an audio-record and a giphy factory. The handler functions
 * below are its default arguments, and callers may replace any of them.
 */
package com.prilaren.chat.views.getstream.compose.factories

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.layout.ContentScale
import com.prilaren.chat.giphy.mutualGiphyAttachmentFactory
import com.prilaren.chat.giphy.onGiphyAttachmentContentClick
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.factory.UploadAttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewContract
import io.getstream.chat.android.compose.ui.attachments.preview.handler.AttachmentPreviewHandler
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.helper.DefaultDownloadAttachmentUriGenerator
import io.getstream.chat.android.ui.common.helper.DownloadRequestInterceptor
import io.getstream.chat.android.ui.common.images.resizing.StreamCdnImageResizing
import io.getstream.chat.android.ui.common.utils.GiphyInfoType
import io.getstream.chat.android.ui.common.utils.GiphySizingMode
import io.getstream.chat.android.uiutils.extension.isUploading

/**
 * Default cap on link description lines, used as the default for linkDescriptionMaxLines.
 */
internal const val DEFAULT_LINK_DESCRIPTION_MAX_LINES = 5

fun defaultMutualFactories(
    linkDescriptionMaxLines: Int = DEFAULT_LINK_DESCRIPTION_MAX_LINES,
    giphyInfoType: GiphyInfoType = GiphyInfoType.ORIGINAL,
    giphySizingMode: GiphySizingMode = GiphySizingMode.ADAPTIVE,
    contentScale: ContentScale = ContentScale.Crop,
    skipEnrichUrl: Boolean = false,
    longItemClick: (Message) -> Unit,
    onUploadContentItemClick: (Attachment, List<AttachmentPreviewHandler>) -> Unit = ::onFileUploadContentItemClick,
    onLinkContentItemClick: (Context, String) -> Unit = ::onLinkAttachmentContentClick,
    onGiphyContentItemClick: (Context, String) -> Unit = ::onGiphyAttachmentContentClick,
    onMediaContentItemClick: (
        ManagedActivityResultLauncher<MediaGalleryPreviewContract.Input, MediaGalleryPreviewResult>,
        Message,
        Int,
        videoThumbnailsEnabled: Boolean,
        streamCdnImageResizing: StreamCdnImageResizing,
        skipEnrichUrl: Boolean,
    ) -> Unit = ::onMediaAttachmentContentItemClick,
    onFileContentItemClick: (List<AttachmentPreviewHandler>, Attachment) -> Unit = ::onFileAttachmentContentItemClick,
): List<AttachmentFactory> {
    // The list holds three factories in this order. Of the parameters, only
    // onUploadContentItemClick, longItemClick, onGiphyContentItemClick and the giphy display
    // settings are passed on here.
    return listOf(
        UploadAttachmentFactory(
            onUploadContentItemClick,
        ),
        appAudioRecordAttachmentFactory(
            false,
            longItemClick,
        ),
        mutualGiphyAttachmentFactory(
            giphyInfoType,
            giphySizingMode,
            contentScale,
            onGiphyContentItemClick,
        ),
    )
}

internal fun onFileUploadContentItemClick(
    attachment: Attachment,
    previewHandlers: List<AttachmentPreviewHandler>,
) {
    // Clicks on an attachment that is still uploading are ignored entirely.
    if (!attachment.isUploading()) {
        // Only the first handler whose canHandle accepts the attachment runs. If handlers A and B
        // both accept it, only A is called. If none accepts it, nothing happens.
        previewHandlers.firstOrNull { it.canHandle(attachment) }?.handleAttachmentPreview(
            attachment,
        )
    }
}

internal fun onLinkAttachmentContentClick(
    context: Context,
    url: String,
) {
    // Hands the URL to any app that can view it. Uri.parse does not validate the string, and if no
    // activity resolves the intent, startActivity throws ActivityNotFoundException.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

internal fun onMediaAttachmentContentItemClick(
    mediaGalleryPreviewLauncher: ManagedActivityResultLauncher<MediaGalleryPreviewContract.Input, MediaGalleryPreviewResult>,
    message: Message,
    attachmentPosition: Int,
    videoThumbnailsEnabled: Boolean,
    streamCdnImageResizing: StreamCdnImageResizing,
    skipEnrichUrl: Boolean,
) {
    // Opens the media gallery at attachmentPosition among the message's attachments. The result
    // comes back through the callback the launcher was registered with. Downloads use the default
    // URI generator and an interceptor that does nothing.
    mediaGalleryPreviewLauncher.launch(
        MediaGalleryPreviewContract.Input(
            message,
            attachmentPosition,
            videoThumbnailsEnabled,
            DefaultDownloadAttachmentUriGenerator,
            DownloadRequestInterceptor { /** no-op */ },
            streamCdnImageResizing,
            skipEnrichUrl,
        ),
    )
}

internal fun onFileAttachmentContentItemClick(
    previewHandlers: List<AttachmentPreviewHandler>,
    attachment: Attachment,
) {
    // Uses the same first-match lookup as the upload handler but skips the upload check, so it
    // also runs for attachments that are still uploading.
    previewHandlers.firstOrNull { it.canHandle(attachment) }?.handleAttachmentPreview(attachment)
}
