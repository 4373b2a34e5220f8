/*
 * Binds one note and a boost flag into a no-argument callback for a view-profile action,
 * forwarding both to onExpandProfile.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import com.prilaren.dataobjects.Note

/**
 *  Click handler for viewing the full profile.
 *  Calls the callback with the note ID and boost status.
 * */
internal class NoteViewProfileClick(
    private val onExpandProfile: (String, Boolean) -> Unit,
    private val note: Note,
    private val showBoost: Boolean,
) : () -> Unit {
    override fun invoke() {
        // A null note id is sent as an empty string, matching NoteExpandProfile.
        onExpandProfile(note.id ?: "", showBoost)
    }
}
