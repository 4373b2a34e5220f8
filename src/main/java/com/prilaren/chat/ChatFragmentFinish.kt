/*
 * Function value that closes the chat by calling ChatFragment's finish.
 */
package com.prilaren.chat

internal class ChatFragmentFinish(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.finish()
    }
}
