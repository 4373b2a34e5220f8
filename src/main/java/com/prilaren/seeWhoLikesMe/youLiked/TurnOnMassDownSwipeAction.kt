/*
 * No-argument callback that holds the view model, so turnOnMassDownSwipe can be passed where a
 * plain () -> Unit is expected.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.premium.turnOnMassDownSwipe

internal class TurnOnMassDownSwipeAction(private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) : Function0<Unit> {
    override fun invoke() {
        turnOnMassDownSwipe(seeWhoLikesMeViewModel)
    }

}
