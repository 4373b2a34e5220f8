/*
 * A no-argument callback that forwards every call to the wrapped openChatOptions function
 * unchanged.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

internal class CustomMessageListHeaderOpenChatOptions(private val openChatOptions: () -> Unit) :
    () -> Unit {

    override fun invoke() {
        openChatOptions()
    }
}
