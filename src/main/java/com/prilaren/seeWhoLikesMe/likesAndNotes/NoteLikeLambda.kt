/*
 * Removes an admirer's note and then the admirer itself: a matching revealed note is cleared
 * first, and the admirer removal runs inside removeNote's callback.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.Note
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.removeAdmirerFromSWLM

class NoteLikeLambda(private val admirer: PotentialMatch, private val fragment : LikesAndNotesFragment) : () -> Unit {
    override fun invoke() {
        // A missing admirer id becomes an empty string for both the comparison and the removal.
        val id = admirer.id.orEmpty()
        if (id == (fragment.notesViewModel.revealedStandardNoteItemImpl.value as Note?)?.id) {
            fragment.notesViewModel.addRevealedStandardNote(null)
        }
        fragment.admirersViewModel.removeNote(id){
            removeAdmirerFromSWLM(
                id,
                fragment.vm,
                fragment.vm.res,
                if(fragment.vm.premiumEnabledItemImpl.value as Boolean) null else fragment.seeWhoLikesMeLockedViewModel,
                if(fragment.vm.premiumEnabledItemImpl.value as Boolean) fragment.seeWhoLikesMePremiumViewModel else null,
                filtersRepo = fragment.vm.filtersRepo
            )
        }
    }
}
