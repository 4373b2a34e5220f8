/*
 * Turns a support request into a no-argument callback for UI code.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

internal class ContactSupportAction(
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val context: Context,
    private val fragmentManager: FragmentManager
) : () -> Unit {
    override fun invoke() {
        // The user is read from the view model on each invoke, not fixed at construction.
        seeWhoLikesMeViewModel.contactSupport(
            context,
            seeWhoLikesMeViewModel.user,
            fragmentManager
        )
    }
}
