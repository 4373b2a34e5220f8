/*
 * Click callback that asks for the tags and shared traits of the admirer held in a list row.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState

class ListAdmirerTagsClick(
    private val state: SWLMListState,
    private val vm: YouLikedViewModel,
): () -> Unit {
    /**
     * Does nothing when admirer is null.
     */
    override fun invoke() {
        (state as FullAdmirerItem).admirer?.let { admirer ->
            getTagsAndSharedTraits(admirer, vm)
        }
    }
}
