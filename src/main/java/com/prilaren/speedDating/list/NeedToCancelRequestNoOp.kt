/*
 * A no-argument callback whose invoke does nothing, used for the cancel-request prompt.
 */
package com.prilaren.speedDating.list

internal object NeedToCancelRequestNoOp : () -> Unit {

    override fun invoke() {

    }

}
