/*
 * When invoked, removes the admirer with the premium view model, no locked view model and true as
 * the sixth argument.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.removeAdmirerFromSWLM

class ResultListener3FirstRemoveNoteCallback(private val admirerId: String, private val fragment: LikesAndNotesFragment): () -> Unit {

    override fun invoke() {
        removeAdmirerFromSWLM(admirerId, fragment.vm, fragment.vm.res, null, fragment.seeWhoLikesMePremiumViewModel, true, fragment.vm.filtersRepo)
    }

}
