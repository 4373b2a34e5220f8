/*
 * Function value that forwards the chat-options action to ChatFragment.openChatOptions.
 */
package com.prilaren.chat

internal class ChatFragmentOpenChatOptions(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.openChatOptions()
    }
}
