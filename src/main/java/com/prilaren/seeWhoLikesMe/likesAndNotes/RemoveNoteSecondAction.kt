/*
 * Removes the admirer's note through admirersViewModel and passes a
 * RemoveAdmirerPremiumSecondAction keyed by the same id.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.PotentialMatch

class RemoveNoteSecondAction(private val admirer: PotentialMatch, private val fragment: LikesAndNotesFragment) : () -> Unit {
    override fun invoke() {
        // A null id is replaced by an empty string.
        val admirerId = admirer.id ?: ""

        fragment.admirersViewModel.removeNote(
            admirerId, RemoveAdmirerPremiumSecondAction(admirerId, fragment)
        )
    }
}
