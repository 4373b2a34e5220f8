package com.prilaren.seeWhoLikesMe.premium

import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState

/**
 * A tags click action for admirer items in the premium list.
 */
class AdmirerTagsClick(
    private val data: SWLMListState,
    private val vm: SeeWhoLikesMePremiumViewModel
) : () -> Unit {
    override fun invoke() {
        // Throws if data is not a FullAdmirerItem; a null admirer makes the click do nothing.
        val admirer = (data as FullAdmirerItem).admirer
        admirer?.let {
            getTagsAndSharedTraits(admirer, vm)
        }
    }
}
