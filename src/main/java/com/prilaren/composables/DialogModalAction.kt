/*
 * Supplies one shared no-argument callback that performs no action when invoked.
 */
package com.prilaren.composables

object DialogModalAction : () -> Unit {
    override fun invoke() {

    }
}
