/*
 * Singleton zero-argument callback whose invoke does nothing at all.
 */
package com.prilaren.main

object NoOpComposeCloseDismiss: (() -> Unit) {
    override fun invoke() {
        // do nothing
    }
}
