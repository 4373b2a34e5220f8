/*
 * Bundles what contactSupport needs into a no-argument function, reading the shared view model's
 * user at each invocation rather than at construction.
 */
package com.prilaren.seeWhoLikesMe.locked

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

internal class ContactSupportAction(
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val context: Context,
    private val fragmentManager: FragmentManager
) : () -> Unit {
    override fun invoke() {
        seeWhoLikesMeViewModel.contactSupport(context, seeWhoLikesMeViewModel.user, fragmentManager)
    }
}
