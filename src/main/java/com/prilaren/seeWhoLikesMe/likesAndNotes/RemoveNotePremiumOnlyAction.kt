/*
 * Removes the admirer's note through admirersViewModel and passes a RemoveAdmirerPremiumOnlyAction
 * for the same id.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.PotentialMatch

class RemoveNotePremiumOnlyAction(private val admirer: PotentialMatch, private val fragment: LikesAndNotesFragment) : () -> Unit {
    override fun invoke() {
        // A null id turns into an empty string.
        val admirerId = admirer.id ?: ""

        fragment.admirersViewModel.removeNote(
            admirerId, RemoveAdmirerPremiumOnlyAction(admirerId, fragment)
        )
    }
}
