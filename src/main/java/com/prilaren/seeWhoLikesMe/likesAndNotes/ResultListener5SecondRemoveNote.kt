/*
 * Asks admirersViewModel to remove the admirer's note and hands it a callback that removes the
 * same admirer through the locked view model.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.PotentialMatch

class ResultListener5SecondRemoveNote(private val admirer : PotentialMatch, private val fragment: LikesAndNotesFragment) : () -> Unit {

    override fun invoke() {
        // A null id goes on as an empty string to both calls.
        val admirerId = admirer.id ?: ""
        fragment.admirersViewModel.removeNote(admirerId,
            ResultListener5SecondRemoveNoteCallback(admirerId, fragment)
        )
    }

}
