/*
 * Callable that removes an admirer through removeAdmirerFromSWLM. It chooses which list model to
 * pass from the current value of premiumEnabledItemImpl.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.removeAdmirerFromSWLM

class RemoveAdmirerPremiumAction(private val admirerId: String, private val fragment: LikesAndNotesFragment) : () -> Unit {
    override fun invoke() {
        // Exactly one model slot is filled: seeWhoLikesMePremiumViewModel when premium is enabled,
        // otherwise seeWhoLikesMeLockedViewModel. Naming filtersRepo leaves the flag argument at
        // its default.
        removeAdmirerFromSWLM(
            admirerId,
            fragment.vm,
            fragment.vm.res,
            if(fragment.vm.premiumEnabledItemImpl.value) null else fragment.seeWhoLikesMeLockedViewModel,
            if(fragment.vm.premiumEnabledItemImpl.value) fragment.seeWhoLikesMePremiumViewModel else null,
            filtersRepo = fragment.vm.filtersRepo
        )
    }
}
