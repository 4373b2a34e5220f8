/*
 * A no-argument callback whose invoke does nothing, for the exit-speed-dating confirmation.
 */
package com.prilaren.speedDating.list

internal object ConfirmExitSpeedDatingNoOpOne : () -> Unit {

    override fun invoke() {

    }

}
