package com.prilaren.seeWhoLikesMe.premium

import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

/**
 * Click handler that turns on mass down-swipe mode.
 */
class MassDownSwipeClick(
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) : () -> Unit {
    /**
     * Holds no state of its own, so every click has the same effect.
     */
    override fun invoke() {
        turnOnMassDownSwipe(seeWhoLikesMeViewModel)
    }
}
