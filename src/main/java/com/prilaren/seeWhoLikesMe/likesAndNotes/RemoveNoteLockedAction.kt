/*
 * Asks admirersViewModel to remove this admirer's note and passes it a RemoveAdmirerLockedAction
 * built for the same id.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.PotentialMatch

class RemoveNoteLockedAction(private val admirer: PotentialMatch, private val fragment: LikesAndNotesFragment) : () -> Unit {
    override fun invoke() {
        // A null id becomes an empty string, and both calls use that value.
        val admirerId = admirer.id ?: ""

        fragment.admirersViewModel.removeNote(
            admirerId, RemoveAdmirerLockedAction(admirerId, fragment)
        )
    }
}
