/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): attachment download helpers, a plain replacement so
 * the app's code runs.
 */
package io.getstream.chat.android.ui.common.helper

import android.app.DownloadManager
import android.net.Uri
import io.getstream.chat.android.models.Attachment

fun interface DownloadAttachmentUriGenerator {
    fun generateDownloadUri(attachment: Attachment): Uri
}

/** The attachment's asset URL, or its image URL. */
object DefaultDownloadAttachmentUriGenerator : DownloadAttachmentUriGenerator {
    override fun generateDownloadUri(attachment: Attachment): Uri = Uri.parse(attachment.assetUrl ?: attachment.imageUrl)
}

fun interface DownloadRequestInterceptor {
    fun intercept(request: DownloadManager.Request)
}
