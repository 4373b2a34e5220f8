/*
 * Binds one note and a free-reveal flag into a no-argument callback that forwards them to
 * onDislike when invoked.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import com.prilaren.dataobjects.Note

/**
 *  Handler for disliking a note.
 *  Calls the callback with the note ID, first name, and free reveal status.
 * */
internal class NoteDislike(
    private val onDislike: (String, String, Boolean) -> Unit,
    private val note: Note,
    private val isFreeReveal: Boolean,
) : () -> Unit {
    override fun invoke() {
        // A null id or first name each become an empty string; isFreeReveal passes through
        // unchanged.
        onDislike(note.id ?: "", note.firstName ?: "", isFreeReveal)
    }
}
