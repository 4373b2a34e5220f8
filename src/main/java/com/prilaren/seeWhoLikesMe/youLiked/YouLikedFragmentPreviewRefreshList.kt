/*
 * Lets a preview call the fragment's refresh-list action.
 */
package com.prilaren.seeWhoLikesMe.youLiked

class YouLikedFragmentPreviewRefreshList(private val youLikedFragment: YouLikedFragment) : () -> Unit {
    override fun invoke() {
        youLikedFragment.refreshList()
    }
}
