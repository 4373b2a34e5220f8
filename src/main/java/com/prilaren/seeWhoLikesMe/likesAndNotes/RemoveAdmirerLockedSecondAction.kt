/*
 * Callable that removes an admirer through removeAdmirerFromSWLM with
 * seeWhoLikesMeLockedViewModel. The premium slot is null and the flag is true.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.removeAdmirerFromSWLM

class RemoveAdmirerLockedSecondAction(private val admirerId: String, private val fragment: LikesAndNotesFragment) : () -> Unit {
    override fun invoke() {
        removeAdmirerFromSWLM(
            admirerId,
            fragment.vm,
            fragment.vm.res,
            fragment.seeWhoLikesMeLockedViewModel,
            null,
            true,
            fragment.vm.filtersRepo
        )
    }
}
