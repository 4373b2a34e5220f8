/*
 * Removes an admirer with true as the sixth argument, choosing the premium or locked view model by
 * the current premium flag, and does nothing when the fragment has no context.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.removeAdmirerFromSWLM

class ResultListener4Remove(private val fragment: LikesAndNotesFragment, private val admirerId: String): () -> Unit {

    override fun invoke() {
        // With no context, neither removal runs and the call returns silently.
        if(fragment.context != null) {
            // Only true takes the premium branch, while a false or null flag falls through to the
            // locked one.
            if (fragment.vm.premiumEnabledItemImpl.value == true)
                removeAdmirerFromSWLM(admirerId, fragment.vm, fragment.vm.res, null, fragment.seeWhoLikesMePremiumViewModel, true, fragment.vm.filtersRepo)
            else removeAdmirerFromSWLM(admirerId, fragment.vm, fragment.vm.res, fragment.seeWhoLikesMeLockedViewModel, null, true, fragment.vm.filtersRepo)
        }
    }

}
