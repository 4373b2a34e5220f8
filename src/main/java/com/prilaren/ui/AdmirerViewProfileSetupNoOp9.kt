/*
 * A stateless singleton callback that does nothing when it is invoked.
 */
package com.prilaren.ui

internal object AdmirerViewProfileSetupNoOp9 : () -> Unit {
    override fun invoke() = Unit
}
