/*
 * Removes one admirer through removeAdmirerFromSWLM, passing exactly one of the locked and premium
 * view models and leaving the sixth parameter at its default.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.removeAdmirerFromSWLM

class DislikeRemoveAdmirer(private val admirerId : String, private val fragment: LikesAndNotesFragment): () -> Unit {

    override fun invoke() {
        // A flag of null or false selects the locked view model, and only true selects the premium
        // one.
        removeAdmirerFromSWLM(admirerId, fragment.vm, fragment.vm.res, if(fragment.vm.premiumEnabledItemImpl.value == true) null else fragment.seeWhoLikesMeLockedViewModel, if(fragment.vm.premiumEnabledItemImpl.value == true) fragment.seeWhoLikesMePremiumViewModel else null, filtersRepo = fragment.vm.filtersRepo)
    }

}
