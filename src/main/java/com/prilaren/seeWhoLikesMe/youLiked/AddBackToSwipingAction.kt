/*
 * Builds a callback that, when invoked, hands a new BackToSwiping object to the view model.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.dataobjects.BackToSwiping

internal class AddBackToSwipingAction(
    private val vm: YouLikedViewModel
) : () -> Unit {
    override fun invoke() {
        val backToSwiping = BackToSwiping()
        vm.addBackToSwiping(backToSwiping)
    }
}
