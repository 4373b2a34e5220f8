/*
 * A no-argument callback that forwards each call to the fragment's refreshList.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

class RefreshListAction(private val fragment: SeeWhoLikesMePremiumGridFragment) : () -> Unit{

    override fun invoke(){

        fragment.refreshList()

    }

}
