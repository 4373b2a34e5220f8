/*
 * Removes the admirer's note through admirersViewModel and hands it a RemoveAdmirerPremiumAction
 * for the same id.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.PotentialMatch

class RemoveNotePremiumAction(private val admirer: PotentialMatch, private val fragment: LikesAndNotesFragment) : () -> Unit {
    override fun invoke() {
        // A missing id falls back to an empty string.
        val admirerId = admirer.id ?: ""

        fragment.admirersViewModel.removeNote(
            admirerId, RemoveAdmirerPremiumAction(admirerId, fragment)
        )
    }
}
