/*
 * Dismiss callback that does nothing at all when invoked, whatever the state.
 */
package com.prilaren.speedDating.viewModel

class ConversationNotAvailableDismissAction : () -> Unit {

    override fun invoke() {}

}
