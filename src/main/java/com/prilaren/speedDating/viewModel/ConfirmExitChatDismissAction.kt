/*
 * Dismiss callback for the exit-chat confirmation that does nothing when invoked.
 */
package com.prilaren.speedDating.viewModel

class ConfirmExitChatDismissAction : () -> Unit {

    override fun invoke() {}

}
