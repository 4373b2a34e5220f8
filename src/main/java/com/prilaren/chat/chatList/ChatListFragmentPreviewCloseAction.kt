/*
 * Closes the fragment when invoked, for use as a callback.
 */
package com.prilaren.chat.chatList

class ChatListFragmentPreviewCloseAction(private val fragment: ChatListFragment) : () -> Unit {
    override fun invoke(): Unit {
        fragment.close()
    }
}
