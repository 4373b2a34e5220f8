/*
 * Renders chat attachments of type "comment_on_photo" in the Stream Chat Compose UI. The factory
 * sends these attachments to two composables: one draws a removable preview in the composer, and
 * the other draws the image inside a sent message. Both read the image source from the
 * attachment's extraData "payload" entry and load it with Glide. The text formatter uses the
 * "comment" entry instead.
 */
package com.prilaren.chat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.skydoves.landscapist.glide.GlideImage

import io.getstream.chat.android.compose.state.messages.attachments.AttachmentState
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.components.CancelIcon
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Attachment

/**
 * canHandle accepts a list when any attachment has the type, which is what lets the composables
 * call first safely. A missing "comment" entry formats as the text "null", because toString is
 * applied to a null value.
 */
val commentOnPhotoAttachmentFactory = AttachmentFactory(
    canHandle = { attachments -> attachments.any { it.type == "comment_on_photo" } },
    previewContent = { _, attachments, onAttachmentRemoved -> PhotoAttachmentPreviewContent(attachments = attachments, onAttachmentRemoved = onAttachmentRemoved) },
    content = { _, attachmentState -> PhotoCommentAttachmentContent(attachmentState = attachmentState) },
    textFormatter = { it.extraData["comment"].toString() }

)
@Composable
fun PhotoAttachmentPreviewContent(
    attachments: List<Attachment>,
    onAttachmentRemoved: (Attachment) -> Unit,
    modifier: Modifier = Modifier
) {
    // Shows the payload of the first comment-on-photo attachment
    val attachment = attachments.first { it.type == "comment_on_photo" }
    // If "payload" is absent, toString turns the null into the string "null", and Glide then
    // receives that string as its image model.
    val payload = attachment.extraData.get("payload").toString()

    Box(
        modifier = modifier
            .height(300.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(ChatTheme.colors.barsBackground),
        contentAlignment = Alignment.TopStart,
    ) {
        GlideImage(
            imageModel =  { payload },
            modifier = Modifier.fillMaxSize()
        )
        // CancelIcon is declared after the image, so it is drawn on top of it in the top-right
        // corner. Tapping it hands this same attachment back to onAttachmentRemoved.
        CancelIcon(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp),
            onClick = {
                onAttachmentRemoved(attachment)
            },
        )
    }
}

@Composable
fun PhotoCommentAttachmentContent(
    attachmentState: AttachmentState,
    modifier: Modifier = Modifier
) {
    // Only the first matching attachment is shown, even when the message carries several.
    val firstImage = attachmentState.message.attachments.first { it.type == "comment_on_photo" }
    val payload = firstImage.extraData.get("payload").toString()

    // The first padding sits outside the clipped background and the second sits inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(400.dp)
            .padding(4.dp)
            .clip(ChatTheme.shapes.attachment)
            .background(ChatTheme.colors.infoAccent)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GlideImage(
                imageModel = { payload },
                modifier = Modifier.clip(shape = AppTheme.shapes.card)
            )
        }
    }

}
