/*
 * Callback that fetches tags and shared traits for a FullAdmirerItem's admirer; a null admirer
 * returns without calling getTagsAndSharedTraits.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState

internal class ShowTagsAndSharedTraits(
    private val data: SWLMListState,
    private val vm: LikeHistoryViewModel
) : Function0<Unit> {
    override fun invoke() {
        val match = (data as FullAdmirerItem).admirer ?: return
        getTagsAndSharedTraits(match, vm)
    }
}
