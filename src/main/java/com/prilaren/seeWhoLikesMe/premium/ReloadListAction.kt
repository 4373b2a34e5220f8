/*
 * Wraps a list reload as a no-argument callback that always passes true as the first argument;
 * reloadSwlmIfNeeded passes false instead.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context

import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

class ReloadListAction(
    private val vm: SeeWhoLikesMePremiumViewModel,
    private val context: Context,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) : () -> Unit {
    override fun invoke() {
        vm.reloadList(true, context, seeWhoLikesMeViewModel)
    }
}
