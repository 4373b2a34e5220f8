/*
 * A no-argument callback that does nothing at all when invoked.
 */
package com.prilaren.speedDating.viewModel

class ExitSpeedDatingAction : () -> Unit {

    override fun invoke() {}

}
