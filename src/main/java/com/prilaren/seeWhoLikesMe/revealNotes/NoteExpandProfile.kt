/*
 * Binds one note and a boost flag into a no-argument callback that forwards them to
 * onExpandProfile when invoked.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import com.prilaren.dataobjects.Note

/**
 * Handler for expanding a profile from a note.
 * Calls the callback with the note ID and boost status.
 */
internal class NoteExpandProfile(
    private val onExpandProfile: (String, Boolean) -> Unit,
    private val note: Note,
    private val showBoost: Boolean,
) : () -> Unit {
    override fun invoke() {
        // A null note id is sent as an empty string, so the callback always gets a non-null id.
        onExpandProfile(note.id ?: "", showBoost)
    }
}
