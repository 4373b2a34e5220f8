/*
 * Lets a preview call the fragment's back-to-swiping action.
 */
package com.prilaren.seeWhoLikesMe.youLiked

class YouLikedFragmentPreviewBackToSwiping(private val youLikedFragment: YouLikedFragment) : () -> Unit {
    override fun invoke() {
        youLikedFragment.backToSwiping()
    }
}
