/*
 * Callable that removes an admirer through removeAdmirerFromSWLM with the premium model only. The
 * locked slot is always null and the flag is passed as true.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.removeAdmirerFromSWLM

class RemoveAdmirerPremiumOnlyAction(private val admirerId: String, private val fragment: LikesAndNotesFragment) : () -> Unit {
    override fun invoke() {
        removeAdmirerFromSWLM(
            admirerId,
            fragment.vm,
            fragment.vm.res,
            null,
            fragment.seeWhoLikesMePremiumViewModel,
            true,
            fragment.vm.filtersRepo
        )
    }
}
