/*
 * A no-argument callback; invoking it currently performs no action at all.
 */
package com.prilaren.speedDating.list

internal object ExitSpeedDatingAction : () -> Unit {

    override fun invoke() {

    }

}
