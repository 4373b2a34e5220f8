/*
 * Callable that passes its admirer id to removeAdmirerFromSWLM with the fragment's vm, vm.res,
 * filtersRepo and seeWhoLikesMeLockedViewModel, leaving the premium slot null and the flag true.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.removeAdmirerFromSWLM

class RemoveAdmirerLockedAction(private val admirerId: String, private val fragment: LikesAndNotesFragment) : () -> Unit {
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
