/*
 * Cancel callback for the exit-chat confirmation that does nothing when invoked.
 */
package com.prilaren.speedDating.viewModel

class ConfirmExitChatCancelAction : () -> Unit {

    override fun invoke() {}

}
