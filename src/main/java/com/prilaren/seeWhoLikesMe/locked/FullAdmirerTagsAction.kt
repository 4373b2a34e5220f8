/*
 * A zero-argument callback for the full cell: it casts the state to FullAdmirerItem and, only when
 * its admirer is non-null, calls getTagsAndSharedTraits with both view models.
 */
package com.prilaren.seeWhoLikesMe.locked

import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

internal class FullAdmirerTagsAction(
    private val state: SWLMListState,
    private val vm : SeeWhoLikesMeLockedViewModel,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel

    ) : () -> Unit {
    override fun invoke() {
        (state as FullAdmirerItem).admirer?.let {
            getTagsAndSharedTraits(it,vm,seeWhoLikesMeViewModel)
        }
    }

}
