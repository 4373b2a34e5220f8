/*
 * Reloads the list only when a ReloadSWLM signal is present, and then resets that signal; a null
 * signal skips both steps.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context

import com.prilaren.dataobjects.ReloadSWLM
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

suspend fun reloadSwlmIfNeeded(
    reloadSWLM: ReloadSWLM?,
    vm: SeeWhoLikesMePremiumViewModel,
    context: Context,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    reloadSWLM?.let {
        vm.reloadList(false, context, seeWhoLikesMeViewModel)
        // Passing null resets the stored signal once the reload call has returned.
        vm.addReloadSWLM(null)
    }
}
