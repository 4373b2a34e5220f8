/*
 * Adds a custom tab to a Stream chat attachments picker that lets the user pick one of a fixed
 * list of photo ids to comment on. The tab icon tints itself by selection and enabled state. The
 * tab content shows a title and a horizontal row of the ids as tappable text. A tap builds an
 * attachment of type "comment_on_photo" that carries the id, adds it to the composer view model,
 * and then asks the picker view model to hide the attachments.
 */
package com.prilaren.chat.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

import io.getstream.chat.android.compose.state.messages.attachments.AttachmentPickerItemState
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentsPickerMode
import io.getstream.chat.android.compose.state.messages.attachments.CustomPickerMode
import io.getstream.chat.android.compose.ui.messages.attachments.factory.AttachmentsPickerTabFactory
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.common.state.messages.composer.AttachmentMetaData

/**
 * The photo ids are fixed when the factory is built. Both view models are kept so that a tap can
 * change composer state and picker visibility.
 */
class AttachmentsPickerCommentOnPhotoFactory(
    private val photoList: List<String>,
    private val attachmentsPickerViewModel: AttachmentsPickerViewModel,
    private val composerViewModel: MessageComposerViewModel
) : AttachmentsPickerTabFactory {

    /**
     * A new CustomPickerMode instance is created on every read of this property.
     */
    override val attachmentsPickerMode: AttachmentsPickerMode
        get() = CustomPickerMode()

    @Composable
    override fun PickerTabIcon(
        isEnabled: Boolean,
        isSelected: Boolean,
    ) {
        // Selection is checked first, so a selected tab gets the accent colour even when isEnabled
        // is false. Only a tab that is neither selected nor enabled falls through to the disabled
        // colour.
        val tint = when {
            isSelected -> ChatTheme.colors.primaryAccent
            isEnabled -> ChatTheme.colors.textLowEmphasis
            else -> ChatTheme.colors.disabled
        }

        Icon(
            painter = painterResource(id = R.drawable.ic_heart_outline),
            contentDescription = "Comment Photo",
            tint = tint,
        )
    }

    @Composable
    override fun PickerTabContent(
        attachments: List<AttachmentPickerItemState>,
        onAttachmentsChanged: (List<AttachmentPickerItemState>) -> Unit,
        onAttachmentItemSelected: (AttachmentPickerItemState) -> Unit,
        onAttachmentsSubmitted: (List<AttachmentMetaData>) -> Unit
    ) {
        AppPreview {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title spans the full width and is centred, while the row below starts at
                    // the left edge.
                    Text(
                        "Select Photo To Comment",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.h3
                    )
                    // The ids are laid out side by side with 10dp gaps. The row composes items
                    // lazily as they scroll into view.
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Each key is the id prefixed with "id". Compose requires distinct keys in
                        // a lazy list, so photoList must not contain the same id twice.
                        items(
                            items = photoList,
                            key = { photoId -> "id$photoId" },
                        ) { photoId ->
                            Text(
                                text = photoId,
                                modifier = Modifier
                                    .clickable {
                                        /// SDK attachment state
                                        composerViewModel.addSelectedAttachments(
                                            listOf(
                                                Attachment(
                                                    type = "comment_on_photo",
                                                    extraData = mutableMapOf(
                                                        "payload" to photoId
                                                    )
                                                )
                                            )
                                        )
                                        // This runs only after the attachment has been added, so
                                        // the composer already holds the selection when the picker
                                        // is hidden.
                                        attachmentsPickerViewModel.changeAttachmentState(showAttachments = false)
                                    }

                            )
                        }
                    }
                }
            }
        }
    }
}
