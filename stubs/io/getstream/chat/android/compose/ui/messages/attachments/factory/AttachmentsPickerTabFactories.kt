/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the attachments picker's tabs,
 * a plain replacement so the app's code runs. The default tabs list the files the picker holds.
 */
package io.getstream.chat.android.compose.ui.messages.attachments.factory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Face
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentPickerItemState
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentsPickerMode
import io.getstream.chat.android.compose.state.messages.attachments.Files
import io.getstream.chat.android.compose.state.messages.attachments.Images
import io.getstream.chat.android.compose.state.messages.attachments.MediaCapture
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.ui.common.state.messages.composer.AttachmentMetaData

interface AttachmentsPickerTabFactory {
    val attachmentsPickerMode: AttachmentsPickerMode

    @Composable
    fun PickerTabIcon(isEnabled: Boolean, isSelected: Boolean)

    @Composable
    fun PickerTabContent(
        attachments: List<AttachmentPickerItemState>,
        onAttachmentsChanged: (List<AttachmentPickerItemState>) -> Unit,
        onAttachmentItemSelected: (AttachmentPickerItemState) -> Unit,
        onAttachmentsSubmitted: (List<AttachmentMetaData>) -> Unit,
    )
}

/** A tab that lists the picker's items; tapping one selects it, and the button submits the selection. */
private class ListTabFactory(
    override val attachmentsPickerMode: AttachmentsPickerMode,
    private val icon: ImageVector,
) : AttachmentsPickerTabFactory {
    @Composable
    override fun PickerTabIcon(isEnabled: Boolean, isSelected: Boolean) {
        Icon(
            icon, contentDescription = attachmentsPickerMode.toString(),
            tint = when {
                isSelected -> ChatTheme.colors.primaryAccent
                isEnabled -> ChatTheme.colors.textLowEmphasis
                else -> ChatTheme.colors.disabled
            },
        )
    }

    /**
     * Every default tab, media capture included, only lists the view model's items by title and
     * asks for no permission; in the SDK the images and files tabs ask for storage access before
     * showing items, and the capture tab opens the camera.
     */
    @Composable
    override fun PickerTabContent(
        attachments: List<AttachmentPickerItemState>,
        onAttachmentsChanged: (List<AttachmentPickerItemState>) -> Unit,
        onAttachmentItemSelected: (AttachmentPickerItemState) -> Unit,
        onAttachmentsSubmitted: (List<AttachmentMetaData>) -> Unit,
    ) {
        Column(Modifier.padding(8.dp)) {
            attachments.forEach { item ->
                Text(
                    (if (item.isSelected) "✓ " else "") + (item.attachmentMetaData.title ?: ""),
                    modifier = Modifier.clickable { onAttachmentItemSelected(item) }.padding(8.dp),
                )
            }
            TextButton(onClick = { onAttachmentsSubmitted(attachments.filter { it.isSelected }.map { it.attachmentMetaData }) }) {
                Text("Send")
            }
        }
    }
}

object AttachmentsPickerTabFactories {
    fun defaultFactories(
        imagesTabEnabled: Boolean = true,
        filesTabEnabled: Boolean = true,
        takeImageEnabled: Boolean = true,
        recordVideoEnabled: Boolean = true,
    ): List<AttachmentsPickerTabFactory> = listOfNotNull(
        ListTabFactory(Images, Icons.Filled.Face).takeIf { imagesTabEnabled },
        ListTabFactory(Files, Icons.Filled.List).takeIf { filesTabEnabled },
        ListTabFactory(MediaCapture, Icons.Filled.Add).takeIf { takeImageEnabled || recordVideoEnabled },
    )
}
