/*
 * Supplies an attachments-picker mode callback that ignores the index and mode, so switching modes
 * triggers nothing.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.compose.state.messages.attachments.AttachmentsPickerMode

internal object AttachmentsPickerModeLambda :
    Function2<Int, AttachmentsPickerMode, Unit> {
    override fun invoke(index: Int, mode: AttachmentsPickerMode) {
        /*no-op*/
    }
}
