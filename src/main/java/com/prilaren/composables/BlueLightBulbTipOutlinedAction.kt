/*
 * Supplies one shared no-argument callback whose invocation does nothing.
 */
package com.prilaren.composables

object BlueLightBulbTipOutlinedAction : () -> Unit {
    override fun invoke() {
    }
}
