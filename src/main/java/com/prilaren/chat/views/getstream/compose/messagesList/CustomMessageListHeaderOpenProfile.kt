/*
 * A no-argument callback that forwards every call to the wrapped openProfile function.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

internal class CustomMessageListHeaderOpenProfile(private val openProfile: () -> Unit) :  () -> Unit {

    override fun invoke() {
        openProfile()
    }
}
