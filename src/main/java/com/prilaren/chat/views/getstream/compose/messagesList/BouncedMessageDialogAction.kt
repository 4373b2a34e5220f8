/*
 * A no-argument callback whose invoke does nothing when called.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

internal class BouncedMessageDialogAction : () -> Unit {

    override fun invoke() {
    }
}
