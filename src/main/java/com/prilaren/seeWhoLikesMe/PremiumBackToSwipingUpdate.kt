/*
 * Returns the fragment to swiping on a pending premium-view event, then resets that event to null.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.BackToSwiping

fun PremiumBackToSwipingUpdate(swiping: BackToSwiping?, fragment: SeeWhoLikesMeFragment){
    if (swiping != null) {
        fragment.backToSwiping()
        fragment.seeWhoLikesMePremiumViewModel.addBackToSwiping(null)
    }
}
