/*
 * A no-argument callback that forwards each call to the fragment's contactSupport.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

class ContactSupportAction(private val fragment: SeeWhoLikesMePremiumGridFragment) : () -> Unit{

    override fun invoke(){

        fragment.contactSupport()

    }

}
