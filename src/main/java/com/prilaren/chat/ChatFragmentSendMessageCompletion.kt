/*
 * Function value passed as the send-completion callback, which calls
 * ChatFragment.sendMessageCompletion.
 */
package com.prilaren.chat

internal class ChatFragmentSendMessageCompletion(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.sendMessageCompletion()
    }
}
