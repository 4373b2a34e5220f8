/*
 * Renders the attachment of a quoted message as a reply preview. The message and callbacks are
 * wrapped in an AttachmentState, and an inline AttachmentFactory is built. Its content lambda is
 * called at once with the caller's modifier and that state. Inside content, only the message's
 * first attachment is checked, and it is sent to one renderer in fixed priority: upload, then
 * audio, then Giphy, then link.
 */
package com.prilaren.chat.views.getstream.compose.replies

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.prilaren.chat.views.getstream.compose.factories.AppAudioRecordGroupContent
import com.prilaren.chat.views.getstream.compose.factories.onFileUploadContentItemClick
import com.prilaren.chat.views.getstream.compose.factories.onLinkAttachmentContentClick
import com.prilaren.chat.giphy.MutualGiphyAttachmentContent
import com.prilaren.chat.giphy.onGiphyAttachmentContentClick

import io.getstream.chat.android.client.utils.attachment.isAudio
import io.getstream.chat.android.client.utils.attachment.isAudioRecording
import io.getstream.chat.android.client.utils.attachment.isGiphy
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentState
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.content.FileUploadContent
import io.getstream.chat.android.compose.ui.attachments.content.LinkAttachmentContent
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.utils.GiphyInfoType
import io.getstream.chat.android.ui.common.utils.GiphySizingMode
import io.getstream.chat.android.uiutils.extension.hasLink
import io.getstream.chat.android.uiutils.extension.isUploading

/**
 * onLongItemClick reaches both the attachment state and the audio renderer.
 * onMediaGalleryPreviewResult defaults to a no-op, so callers that do not open a gallery can omit
 * it.
 */
@Composable
fun AppQuotedMessageAttachmentContent(
    message: Message,
    onLongItemClick: (Message) -> Unit,
    modifier: Modifier = Modifier,
    onMediaGalleryPreviewResult: (MediaGalleryPreviewResult) -> Unit = {},
) {
    // This state becomes factoryState inside content, so every branch below reads the same message
    // and callbacks.
    val attachmentState = AttachmentState(
        message = message,
        onLongItemClick = onLongItemClick,
        onMediaGalleryPreviewResult = onMediaGalleryPreviewResult,
    )
    AttachmentFactory(
        canHandle = { attachments ->
            attachments.any {
                // The predicate is true if any one attachment matches. For example, a list holding
                // an image and a link passes because of the link.
                it.isUploading() || it.isAudioRecording() || it.isAudio() || it.isGiphy() || it.hasLink()
            }
        },
        // Only the first attachment of the quoted message is rendered.
        content = { attachmentModifier, factoryState ->
            val attachment = message.attachments.first()

            if (attachment.isUploading()) {
                // The upload check runs first, so an attachment that is still uploading shows
                // upload content even if it is also audio or a link.
                FileUploadContent(
                    attachmentState = factoryState,
                    modifier = attachmentModifier
                        .wrapContentHeight()
                        .width(ChatTheme.dimens.attachmentsContentFileUploadWidth),
                    ::onFileUploadContentItemClick,
                )
            } else if (attachment.isAudioRecording() || attachment.isAudio()) {
                // Drawn as a reply, whoever sent the quoted message.
                AppAudioRecordGroupContent(
                    isReply = true,
                    modifier = attachmentModifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    attachmentState = factoryState,
                    longItemClick = onLongItemClick,
                )
            } else if (attachment.isGiphy()) {
                // Giphy is checked before link, so a Giphy that also has a link shows as a Giphy,
                // cropped to its adaptive box.
                MutualGiphyAttachmentContent(
                    attachmentState = factoryState,
                    modifier = attachmentModifier.wrapContentSize(),
                    giphyInfoType = GiphyInfoType.ORIGINAL,
                    giphySizingMode = GiphySizingMode.ADAPTIVE,
                    contentScale = ContentScale.Crop,
                    onContentItemClick = ::onGiphyAttachmentContentClick,
                )
            } else if (attachment.hasLink() && attachment.isGiphy().not()) {
                // If the first attachment matches none of these branches, for example a plain
                // image, content draws nothing.
                LinkAttachmentContent(
                    attachmentState = factoryState,
                    5,
                    modifier = attachmentModifier
                        .width(ChatTheme.dimens.attachmentsContentLinkWidth)
                        .wrapContentHeight(),
                    ::onLinkAttachmentContentClick,
                )
            }
        },
    ).content(modifier, attachmentState)
}
