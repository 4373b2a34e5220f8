/*
 * Actions offered for a chat, each pairing a drawable for its icon with a string resource for its
 * title.
 */
package com.prilaren.dialogFragments

import com.prilaren.R

enum class ChatActions(val iconId: Int, val titleId: Int) {
    PIN(R.drawable.ic_pin, R.string.chat_pin),
    UNPIN(R.drawable.ic_unpin, R.string.chat_unpin),
    UNMATCH(R.drawable.ic_exit, R.string.actions_unmatch),
    REPORT(R.drawable.ic_give_feedback, R.string.chat_report)
}
