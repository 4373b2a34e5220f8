/*
 * Turns a support request into a no-argument callback. It calls contactSupport with the stored
 * context and fragment manager, and reads the user from the view model each time it runs.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

class ContactSupportAction(
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val context: Context,
    private val fragmentManager: FragmentManager
) : () -> Unit {
    override fun invoke() {
        seeWhoLikesMeViewModel.contactSupport(
            context,
            seeWhoLikesMeViewModel.user,
            fragmentManager
        )
    }

}
