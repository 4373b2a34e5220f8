/*
 * Renders chat attachments of type "comment_on_photo" in two places: in the message list, and as a
 * removable preview in the composer. The factory's canHandle picks out lists that hold such an
 * attachment. It sends message display to PhotoCommentAttachmentContent and composer previews to
 * PhotoAttachmentPreviewContent. Both take the first matching attachment and load the URL stored
 * under its "payload" extra with Glide.
 */
package com.prilaren.chat.views.getstream.compose.factories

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
 * canHandle is true when at least one attachment matches the type. textFormatter calls toString on
 * the "comment" extra, so a missing key gives the text "null".
 */
val commentOnPhotoAttachmentFactory = AttachmentFactory(
    canHandle = { attachments -> attachments.any { it.type == "comment_on_photo" } },
    content = { modifier, attachmentState ->
        PhotoCommentAttachmentContent(attachmentState = attachmentState, modifier = modifier)
    },
    previewContent = { modifier, attachments, onAttachmentRemoved ->
        PhotoAttachmentPreviewContent(
            attachments = attachments,
            onAttachmentRemoved = onAttachmentRemoved,
            modifier = modifier
        )
    },
    textFormatter = {
        it.extraData["comment"].toString()
    }
)

@Composable
fun PhotoAttachmentPreviewContent(
    attachments: List<Attachment>,
    onAttachmentRemoved: (Attachment) -> Unit,
    modifier: Modifier = Modifier,
) {
    // first throws NoSuchElementException if no attachment has this type; when several match, only
    // the earliest is previewed.
    val attachment = attachments.first { it.type == "comment_on_photo" }
    // A missing "payload" key becomes the string "null" here rather than a null URL.
    val url = attachment.extraData["payload"].toString()
    // Clip comes before background so the fill follows the 16dp rounded corners.
    Box(
        modifier = modifier
            .height(300.dp)
            .clip(shape = RoundedCornerShape(16.dp))
            .background(
                ChatTheme.colors.barsBackground
            )
    ) {
        GlideImage(
            imageModel = {  url },
            modifier = Modifier.fillMaxSize()
        )

        // The icon is declared after the image so it draws on top, and it removes only the matched
        // attachment.
        CancelIcon(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp),
            onClick = { onAttachmentRemoved(attachment) },
        )
    }
}

@Composable
fun PhotoCommentAttachmentContent(
    attachmentState: AttachmentState,
    modifier: Modifier = Modifier,
) {
    // The same first-match rule and exception apply here, but over the message's attachments.
    val attachment = attachmentState.message.attachments.first { it.type == "comment_on_photo" }
    val url = attachment.extraData["payload"].toString()
    // Modifier order sets the spacing: the first 4dp padding stays outside the clipped, coloured
    // area, and the 8dp padding insets the content within it.
    Column(
        modifier
            .fillMaxWidth()
            .height(400.dp)
            .padding(4.dp)
            .clip(ChatTheme.shapes.attachment)
            .background(ChatTheme.colors.infoAccent)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            GlideImage(
                modifier = Modifier.clip(shape = AppTheme.shapes.card),
                imageModel = { url })
        }
    }
}
