/*
 * Singleton zero-argument callback whose invoke does nothing at all.
 */
package com.prilaren.main

object NoOpReceiveCallbackTwo: (() -> Unit) {
    override fun invoke() {
        // do nothing
    }
}
