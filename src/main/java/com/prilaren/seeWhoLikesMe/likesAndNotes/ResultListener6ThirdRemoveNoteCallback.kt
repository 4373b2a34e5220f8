/*
 * When invoked, removes the admirer with the locked view model, no premium view model and true as
 * the sixth argument.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.removeAdmirerFromSWLM

class ResultListener6ThirdRemoveNoteCallback(private val admirerId: String, private val fragment: LikesAndNotesFragment): () -> Unit {

    override fun invoke() {
        removeAdmirerFromSWLM(admirerId, fragment.vm, fragment.vm.res, fragment.seeWhoLikesMeLockedViewModel, null, true, fragment.vm.filtersRepo)
    }

}
