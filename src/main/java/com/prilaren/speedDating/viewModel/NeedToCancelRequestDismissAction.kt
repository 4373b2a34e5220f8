/*
 * Dismiss callback that does nothing at all when invoked, whatever the state.
 */
package com.prilaren.speedDating.viewModel

class NeedToCancelRequestDismissAction : () -> Unit {

    override fun invoke() {}

}
