/*
 * Adapts the view model into a no-argument callback that posts a new BackToSwiping.
 */
package com.prilaren.seeWhoLikesMe.premium

import com.prilaren.dataobjects.BackToSwiping

class AddBackToSwipingAction(
    private val vm: SeeWhoLikesMePremiumViewModel
) : () -> Unit {
    override fun invoke() {
        vm.addBackToSwiping(BackToSwiping())
    }
}
