/*
 * Removes the admirer's note through admirersViewModel and passes a
 * RemoveAdmirerLockedSecondAction for the same id.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.PotentialMatch

class RemoveNoteLockedSecondAction(private val admirer: PotentialMatch, private val fragment: LikesAndNotesFragment) : () -> Unit {
    override fun invoke() {
        // A null id becomes an empty string.
        val admirerId = admirer.id ?: ""

        fragment.admirersViewModel.removeNote(
            admirerId, RemoveAdmirerLockedSecondAction(admirerId, fragment)
        )
    }
}
