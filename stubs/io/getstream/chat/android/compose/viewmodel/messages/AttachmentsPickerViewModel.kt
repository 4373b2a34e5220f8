/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the attachments picker's view
 * model, a plain replacement so the app's code runs. It keeps whether the picker shows, its tab and
 * the picked items.
 */
package io.getstream.chat.android.compose.viewmodel.messages

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentPickerItemState
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentsPickerMode
import io.getstream.chat.android.compose.state.messages.attachments.Images

class AttachmentsPickerViewModel : ViewModel() {
    var attachmentsPickerMode: AttachmentsPickerMode by mutableStateOf(Images)
        private set

    var attachments: List<AttachmentPickerItemState> by mutableStateOf(emptyList())
        private set

    private var isShowing by mutableStateOf(false)

    fun isShowingAttachments(): Boolean = isShowing

    val isShowingAttachments: Boolean
        @JvmName("getIsShowingAttachments") get() = isShowing

    fun changeAttachmentState(showAttachments: Boolean) {
        isShowing = showAttachments
        if (!showAttachments) dismissAttachments()
    }

    fun changeAttachmentPickerMode(mode: AttachmentsPickerMode) {
        attachmentsPickerMode = mode
    }

    fun changeSelectedAttachments(item: AttachmentPickerItemState) {
        attachments = attachments.map { if (it == item) it.copy(isSelected = !it.isSelected) else it }
    }

    fun dismissAttachments() {
        attachmentsPickerMode = Images
        attachments = emptyList()
    }
}
