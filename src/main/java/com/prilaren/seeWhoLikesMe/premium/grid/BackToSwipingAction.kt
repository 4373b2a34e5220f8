/*
 * A no-argument callback that forwards each call to the fragment's backToSwiping.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

class BackToSwipingAction(private val fragment: SeeWhoLikesMePremiumGridFragment) : () -> Unit{

    override fun invoke(){

        fragment.backToSwiping()

    }

}
