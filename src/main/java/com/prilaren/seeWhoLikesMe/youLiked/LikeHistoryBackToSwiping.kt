/*
 * A callable that queues a BACK_TO_SWIPING action on the view model.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.dataobjects.ComposeActions

class LikeHistoryBackToSwiping(private val vm: LikeHistoryViewModel) : () -> Unit {
    override fun invoke() {
        vm.addOnClickAction(ComposeActions.BACK_TO_SWIPING)
    }
}
