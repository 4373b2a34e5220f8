/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the attachments picker's view
 * model, a plain replacement so the app's code runs. It keeps whether the picker shows, its tab and
 * the items of that tab: the device's images or files, listed through the content resolver.
 */
package io.getstream.chat.android.compose.viewmodel.messages

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentPickerItemState
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentsPickerMode
import io.getstream.chat.android.compose.state.messages.attachments.Files
import io.getstream.chat.android.compose.state.messages.attachments.Images
import io.getstream.chat.android.ui.common.state.messages.composer.AttachmentMetaData

class AttachmentsPickerViewModel(private val context: Context) : ViewModel() {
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

    /** Shows the tab of [mode], with the device's images (images tab) or files (files tab). */
    fun changeAttachmentPickerMode(mode: AttachmentsPickerMode) {
        attachmentsPickerMode = mode
        val uri = when (mode) {
            Images -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            Files -> MediaStore.Files.getContentUri("external")
            else -> null
        }
        attachments = uri?.let(::query).orEmpty().map { AttachmentPickerItemState(it) }
    }

    /** The files of the media store under [uri] (not folders), newest first. */
    private fun query(uri: Uri): List<AttachmentMetaData> {
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE)
        val cursor = context.contentResolver.query(uri, columns, "${MediaStore.MediaColumns.MIME_TYPE} IS NOT NULL", null,
            "${MediaStore.MediaColumns.DATE_ADDED} DESC") ?: return emptyList()
        return cursor.use {
            val id = it.getColumnIndexOrThrow(columns[0])
            val name = it.getColumnIndexOrThrow(columns[1])
            val mime = it.getColumnIndexOrThrow(columns[2])
            generateSequence { if (it.moveToNext()) it else null }.map { row ->
                val mimeType = row.getString(mime)
                AttachmentMetaData(
                    uri = ContentUris.withAppendedId(uri, row.getLong(id)),
                    type = when {
                        mimeType.startsWith("image/") -> "image"
                        mimeType.startsWith("video/") -> "video"
                        else -> "file"
                    },
                    mimeType = mimeType,
                    title = row.getString(name),
                )
            }.toList()
        }
    }

    fun changeSelectedAttachments(item: AttachmentPickerItemState) {
        attachments = attachments.map { if (it == item) it.copy(isSelected = !it.isSelected) else it }
    }

    fun dismissAttachments() {
        attachmentsPickerMode = Images
        attachments = emptyList()
    }
}
