/*
 * A no-argument callback that forwards every call to the wrapped completion function unchanged.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

internal class SendMessageCompletion (private val onSendMessageCompletion: () -> Unit) : () -> Unit {

    override fun invoke() {
        onSendMessageCompletion()
    }
}
