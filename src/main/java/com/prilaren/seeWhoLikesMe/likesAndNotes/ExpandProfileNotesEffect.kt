/*
 * Opens a note sender's profile when a notes request is present. It passes the id and the
 * fromBoost flag to the fragment, then resets the request.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.ExpandProfileNotes

import kotlinx.coroutines.CoroutineScope

class ExpandProfileNotesEffect(
    private val expandProfileNotes: ExpandProfileNotes?,
    private val fragment: LikesAndNotesFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        expandProfileNotes?.also {
            fragment.expandNoteProfile(
                it.id,
                expandProfileNotes.fromBoost
            )
            // Writes null back to the notes view model only after expandNoteProfile has been
            // called.
            fragment.notesViewModel.addExpandProfile(null)
        }
    }
}
