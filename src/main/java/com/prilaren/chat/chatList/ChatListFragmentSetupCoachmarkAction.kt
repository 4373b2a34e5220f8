/*
 * Shows the archive coachmark, passing true, when invoked as a callback.
 */
package com.prilaren.chat.chatList

class ChatListFragmentSetupCoachmarkAction(private val fragment: ChatListFragment) : () -> Unit {
    override fun invoke(): Unit {
        fragment.showArchiveCoachMark(true)
    }
}
