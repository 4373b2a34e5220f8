/*
 * Asks admirersViewModel to remove the admirer's note and hands it a callback that removes the
 * same admirer through the premium view model.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.PotentialMatch

class ResultListener3FirstRemoveNote(private val admirer : PotentialMatch, private val fragment: LikesAndNotesFragment) : () -> Unit {

    override fun invoke() {
        // A null id goes on as an empty string to both calls.
        val admirerId = admirer.id ?: ""
        fragment.admirersViewModel.removeNote(admirerId,
            ResultListener3FirstRemoveNoteCallback(admirerId, fragment)
        )
    }

}
