/*
 * A shared singleton note click callback; calling it changes nothing.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

/**
 * Click handler for notes.
 * Does nothing.
 */
internal object NoteClick : () -> Unit {
    override fun invoke() {
    }
}
