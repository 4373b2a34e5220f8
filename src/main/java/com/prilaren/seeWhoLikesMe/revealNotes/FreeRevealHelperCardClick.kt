/*
 * A shared singleton click callback for the helper card; invoking it is a no-op.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

/**
 * Click handler for free reveal helper card.
 * Does nothing.
 */
internal object FreeRevealHelperCardClick : () -> Unit {
    override fun invoke() {
    }
}
