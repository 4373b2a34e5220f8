/*
 * A shared singleton click callback whose invocation has no effect.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

/**
 * Click handler when free reveal is available.
 * Does nothing.
 */
internal object FreeRevealAvailableClick : () -> Unit {
    override fun invoke() {
    }
}
