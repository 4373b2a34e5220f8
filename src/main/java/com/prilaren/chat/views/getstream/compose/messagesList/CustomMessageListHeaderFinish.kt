/*
 * A no-argument callback that forwards every call to the wrapped finish function.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

internal class CustomMessageListHeaderFinish(private val finish: () -> Unit) :  () -> Unit {

    override fun invoke() {
        finish()
    }
}
