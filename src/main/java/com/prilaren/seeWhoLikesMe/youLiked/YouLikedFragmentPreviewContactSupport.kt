/*
 * Lets a preview call the fragment's contact-support action.
 */
package com.prilaren.seeWhoLikesMe.youLiked

class YouLikedFragmentPreviewContactSupport(private val youLikedFragment: YouLikedFragment) : () -> Unit {
    override fun invoke() {
        youLikedFragment.contactSupport()
    }
}
