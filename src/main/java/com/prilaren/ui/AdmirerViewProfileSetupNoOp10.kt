/*
 * A stateless singleton callback that does nothing when it is invoked.
 */
package com.prilaren.ui

internal object AdmirerViewProfileSetupNoOp10 : () -> Unit {
    override fun invoke() = Unit
}
