/*
 * Mass delete callback that switches on mass down-swipe for the shared see-who-likes-me view
 * model.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.premium.turnOnMassDownSwipe

class ListMassSwipeClick(
    private val swlmViewModel: SeeWhoLikesMeViewModel,
): () -> Unit {
    override fun invoke() {
        turnOnMassDownSwipe(swlmViewModel)
    }
}
