/*
 * Singleton zero-argument callback whose invoke does nothing at all.
 */
package com.prilaren.main

object NoOpDeepLinkDismiss: (() -> Unit) {
    override fun invoke() {
        // do nothing
    }
}
