/*
 * A shared singleton click callback that performs no action when invoked.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

/**
 * Click handler when free reveal is unavailable.
 * Does nothing.
 */
internal object FreeRevealUnAvailableClick : () -> Unit {
    override fun invoke() {
    }
}
