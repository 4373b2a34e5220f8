/*
 * A zero-argument callback for the blurred cell: it casts the state to BlurredAdmirer and, only
 * when its admirer is non-null, calls getTagsAndSharedTraits with both view models.
 */
package com.prilaren.seeWhoLikesMe.locked

import com.prilaren.seeWhoLikesMe.BlurredAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

internal class BlurredAdmirerTagsAction(
    private val state: SWLMListState,
    private val vm : SeeWhoLikesMeLockedViewModel,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,

): () -> Unit {
    override fun invoke() {
        (state as BlurredAdmirer).admirer?.let {
            getTagsAndSharedTraits(it,vm,seeWhoLikesMeViewModel)
        }
    }
}
