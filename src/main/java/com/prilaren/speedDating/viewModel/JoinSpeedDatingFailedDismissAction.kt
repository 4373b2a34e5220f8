/*
 * Dismiss callback that does nothing at all when invoked, whatever the state.
 */
package com.prilaren.speedDating.viewModel

class JoinSpeedDatingFailedDismissAction : () -> Unit {

    override fun invoke() {}

}
