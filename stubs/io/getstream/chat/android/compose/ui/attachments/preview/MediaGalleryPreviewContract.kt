/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): opening a message's media, a
 * plain replacement so the app's code runs. It hands the picked attachment's URL to a viewer, and
 * reads what the gallery hands back (the message, and whether to quote it or show it in the chat).
 */
package io.getstream.chat.android.compose.ui.attachments.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResultType
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.helper.DefaultDownloadAttachmentUriGenerator
import io.getstream.chat.android.ui.common.helper.DownloadAttachmentUriGenerator
import io.getstream.chat.android.ui.common.helper.DownloadRequestInterceptor
import io.getstream.chat.android.ui.common.images.resizing.StreamCdnImageResizing

class MediaGalleryPreviewContract : ActivityResultContract<MediaGalleryPreviewContract.Input, MediaGalleryPreviewResult?>() {

    /**
     * Opens the picked attachment's URL with any app that handles ACTION_VIEW, where the SDK
     * starts its own media gallery activity for the whole message.
     */
    override fun createIntent(context: Context, input: Input): Intent {
        val attachment = input.message.attachments.getOrNull(input.initialPosition)
        val url = attachment?.imageUrl ?: attachment?.assetUrl ?: attachment?.thumbUrl
        return Intent(Intent.ACTION_VIEW, url?.let(Uri::parse))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MediaGalleryPreviewResult? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val messageId = intent.getStringExtra(EXTRA_MESSAGE_ID) ?: return null
        val resultType = intent.getStringExtra(EXTRA_RESULT_TYPE)?.let { MediaGalleryPreviewResultType.valueOf(it) } ?: return null
        return MediaGalleryPreviewResult(messageId, intent.getStringExtra(EXTRA_PARENT_MESSAGE_ID), resultType)
    }

    private companion object {
        const val EXTRA_MESSAGE_ID = "messageId"
        const val EXTRA_PARENT_MESSAGE_ID = "parentMessageId"
        const val EXTRA_RESULT_TYPE = "resultType"
    }

    /**
     * Only message and initialPosition are read by this stub; the thumbnail flag, download
     * generator, interceptor, resizing and skipEnrichUrl are carried but never used.
     */
    class Input(
        val message: Message,
        val initialPosition: Int = 0,
        val videoThumbnailsEnabled: Boolean = true,
        val downloadAttachmentUriGenerator: DownloadAttachmentUriGenerator = DefaultDownloadAttachmentUriGenerator,
        val downloadRequestInterceptor: DownloadRequestInterceptor = DownloadRequestInterceptor { },
        val streamCdnImageResizing: StreamCdnImageResizing = StreamCdnImageResizing.defaultStreamCdnImageResizing(),
        val skipEnrichUrl: Boolean = false,
    ) {
        constructor(
            message: Message,
            initialPosition: Int,
            videoThumbnailsEnabled: Boolean,
            streamCdnImageResizing: StreamCdnImageResizing,
            skipEnrichUrl: Boolean,
        ) : this(message, initialPosition, videoThumbnailsEnabled, DefaultDownloadAttachmentUriGenerator,
            DownloadRequestInterceptor { }, streamCdnImageResizing, skipEnrichUrl)
    }
}
