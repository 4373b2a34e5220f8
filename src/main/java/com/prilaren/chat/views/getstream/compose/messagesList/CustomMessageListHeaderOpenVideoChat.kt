/*
 * A no-argument callback that forwards every call to the wrapped openVideoChatBottomSheet
 * function, unchanged.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

internal class CustomMessageListHeaderOpenVideoChat(private val openVideoChatBottomSheet: () -> Unit) :
    () -> Unit {

    override fun invoke() {
        openVideoChatBottomSheet()
    }
}
