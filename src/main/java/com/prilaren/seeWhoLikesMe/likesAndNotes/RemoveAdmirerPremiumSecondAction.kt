/*
 * Callable that removes an admirer through removeAdmirerFromSWLM. Whether the locked or the
 * premium model is passed depends on premiumEnabledItemImpl.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.removeAdmirerFromSWLM

class RemoveAdmirerPremiumSecondAction(private val admirerId: String, private val fragment: LikesAndNotesFragment) : () -> Unit {
    override fun invoke() {
        // Enabled premium passes null then seeWhoLikesMePremiumViewModel, and disabled premium
        // passes seeWhoLikesMeLockedViewModel then null. The flag is left at its default.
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
