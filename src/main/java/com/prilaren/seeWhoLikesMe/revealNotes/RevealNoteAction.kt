/*
 * Reveals a note by updating both view models whenever it is invoked with that note.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.runtime.Stable

import com.prilaren.dataobjects.Note
import com.prilaren.seeWhoLikesMe.AdmirersViewModel

@Stable
internal class RevealNoteAction(
    private val admirersViewModel: AdmirersViewModel,
    private val vm: RevealNotesViewModel,
) : (Note) -> Unit {
    override fun invoke(note: Note) {
        // The note is removed from the admirers list by id before the reveal view model records
        // it.
        admirersViewModel.removeNote(note.id)
        vm.revealNote(note)
    }
}
