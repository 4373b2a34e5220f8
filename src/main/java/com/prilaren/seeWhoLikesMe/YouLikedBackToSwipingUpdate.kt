/*
 * Sends the fragment back to swiping on a pending you-liked event, then resets that event to null.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.BackToSwiping

fun YouLikedBackToSwipingUpdate(swiping: BackToSwiping?, fragment: SeeWhoLikesMeFragment){
    if (swiping != null) {
        fragment.backToSwiping()
        fragment.youLikedViewModel.addBackToSwiping(null)
    }
}
