/*
 * Singleton zero-argument callback whose invoke does nothing at all.
 */
package com.prilaren.main

object NoOpPromoDismiss: (() -> Unit) {
    override fun invoke() {
        // do nothing
    }
}
