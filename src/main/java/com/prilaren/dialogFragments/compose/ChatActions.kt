/*
 * Lists the actions offered for a chat; each entry pairs the drawable icon and string title
 * resources used to display it.
 */
package com.prilaren.dialogFragments.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.prilaren.R

enum class ChatActions(@DrawableRes val iconId: Int, @StringRes val titleId: Int) {
    PIN(R.drawable.ic_pin, R.string.chat_pin),
    UNPIN(R.drawable.ic_unpin, R.string.chat_unpin),
    UNMATCH(R.drawable.ic_exit, R.string.actions_unmatch),
    REPORT(R.drawable.ic_give_feedback, R.string.chat_report),
    DELETE(R.drawable.ic_trash, R.string.stream_ui_channel_list_delete_channel)
}
