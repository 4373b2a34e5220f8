/*
 * A second no-argument callback for the exit-chat confirmation; its invoke does nothing.
 */
package com.prilaren.speedDating.list

internal object ConfirmExitChatNoOpTwo : () -> Unit {

    override fun invoke() {

    }

}
