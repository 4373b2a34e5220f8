/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the attachments picker, a
 * plain replacement so the app's code runs. It shows the tab icons and the chosen tab's content
 * (the view model lists that tab's items); submitted files become attachments, each with a copy of
 * the picked file in the app's cache for the client to upload.
 */
package io.getstream.chat.android.compose.ui.messages.attachments

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentsPickerMode
import io.getstream.chat.android.compose.ui.messages.attachments.factory.AttachmentsPickerTabFactories
import io.getstream.chat.android.compose.ui.messages.attachments.factory.AttachmentsPickerTabFactory
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.common.state.messages.composer.AttachmentMetaData
import java.io.File

@Composable
fun AttachmentsPicker(
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
    onAttachmentsSelected: (List<Attachment>) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    tabFactories: List<AttachmentsPickerTabFactory>? = null,
    attachmentPickerTabFactories: List<AttachmentsPickerTabFactory>? = null,
    onAttachmentPickerOption: (Int, AttachmentsPickerMode) -> Unit = { _, _ -> },
) {
    val tabs = tabFactories ?: attachmentPickerTabFactories ?: AttachmentsPickerTabFactories.defaultFactories()
    val context = LocalContext.current
    var selectedIndex by remember {
        mutableStateOf(tabs.indexOfFirst { it.attachmentsPickerMode == attachmentsPickerViewModel.attachmentsPickerMode }.coerceAtLeast(0))
    }
    val selected = tabs.getOrNull(selectedIndex)
    LaunchedEffect(selectedIndex) { selected?.let { attachmentsPickerViewModel.changeAttachmentPickerMode(it.attachmentsPickerMode) } }
    Surface(modifier = modifier, shape = ChatTheme.shapes.bottomSheet, color = ChatTheme.colors.barsBackground) {
        Column {
            Row(Modifier.padding(8.dp)) {
                tabs.forEachIndexed { index, tab ->
                    Row(Modifier.padding(8.dp).clickable {
                        selectedIndex = index
                        onAttachmentPickerOption(index, tab.attachmentsPickerMode)
                    }) { tab.PickerTabIcon(isEnabled = true, isSelected = tab == selected) }
                }
            }
            selected?.PickerTabContent(
                attachments = attachmentsPickerViewModel.attachments,
                onAttachmentsChanged = {},
                onAttachmentItemSelected = { attachmentsPickerViewModel.changeSelectedAttachments(it) },
                onAttachmentsSubmitted = { metaData -> onAttachmentsSelected(metaData.map { it.toAttachment(context) }) },
            )
        }
    }
}

/** The attachment of a picked file: its content (read through its uri) copied to the cache, to upload. */
private fun AttachmentMetaData.toAttachment(context: Context): Attachment {
    val upload = uri?.let { uri ->
        File.createTempFile("attachment", null, context.cacheDir).apply {
            context.contentResolver.openInputStream(uri)?.use { input -> outputStream().use { input.copyTo(it) } }
        }
    }
    return Attachment(
        type = type, mimeType = mimeType, name = title, title = title, extraData = extraData,
        upload = upload, uploadState = upload?.let { Attachment.UploadState.Idle },
    )
}
