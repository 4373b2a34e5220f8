/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the attachments picker, a
 * plain replacement so the app's code runs. It shows the tab icons and the chosen tab's content;
 * submitted files become attachments.
 */
package io.getstream.chat.android.compose.ui.messages.attachments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentsPickerMode
import io.getstream.chat.android.compose.ui.messages.attachments.factory.AttachmentsPickerTabFactories
import io.getstream.chat.android.compose.ui.messages.attachments.factory.AttachmentsPickerTabFactory
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.models.Attachment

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
    val mode = attachmentsPickerViewModel.attachmentsPickerMode
    val selected = tabs.firstOrNull { it.attachmentsPickerMode == mode } ?: tabs.firstOrNull()
    Surface(modifier = modifier, shape = ChatTheme.shapes.bottomSheet, color = ChatTheme.colors.barsBackground) {
        Column {
            Row(Modifier.padding(8.dp)) {
                tabs.forEachIndexed { index, tab ->
                    Row(Modifier.padding(8.dp).clickable {
                        attachmentsPickerViewModel.changeAttachmentPickerMode(tab.attachmentsPickerMode)
                        onAttachmentPickerOption(index, tab.attachmentsPickerMode)
                    }) { tab.PickerTabIcon(isEnabled = true, isSelected = tab == selected) }
                }
            }
            selected?.PickerTabContent(
                attachments = attachmentsPickerViewModel.attachments,
                onAttachmentsChanged = {},
                onAttachmentItemSelected = { attachmentsPickerViewModel.changeSelectedAttachments(it) },
                onAttachmentsSubmitted = { metaData ->
                    onAttachmentsSelected(metaData.map {
                        Attachment(type = it.type, mimeType = it.mimeType, name = it.title, title = it.title, extraData = it.extraData)
                    })
                },
            )
        }
    }
}
