/*
 * Calls shareApp with the fragment's context, doing nothing while the fragment has none.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

import com.prilaren.shareApp

class ShareAppAction(private val fragment: SeeWhoLikesMePremiumGridFragment) : () -> Unit{

    override fun invoke(){

        val context = fragment.context ?: return
        shareApp(context)

    }

}
