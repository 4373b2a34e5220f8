/*
 * Exposes the chat fragment's sendMessageCompletion as a no-argument function value that calls it
 * on each invoke.
 */
package com.prilaren.chat

internal class ChatFragmentSendGifCompletion(
    private val receiver: ChatFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.sendMessageCompletion()
    }
}
