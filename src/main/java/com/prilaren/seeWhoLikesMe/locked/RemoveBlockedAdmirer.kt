/*
 * Applies a pending block from the shared view model to the locked screen, but only while the
 * lifecycle is RESUMED; in any other state the pending admirer is left for a later call.
 */
package com.prilaren.seeWhoLikesMe.locked

import android.content.Context

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle

import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

// Once the screen is resumed, drops the admirer that was blocked elsewhere
internal suspend fun removeBlockedAdmirer(
    seeWhoLikesMeViewModel : SeeWhoLikesMeViewModel,
    lifecycleState : State<Lifecycle.State>,
    vm : SeeWhoLikesMeLockedViewModel,
    context : Context
) {
    when (lifecycleState.value){
        Lifecycle.State.RESUMED -> {
            seeWhoLikesMeViewModel.admirerToBlock.value?.let {
                vm.removeAdmirer(it)
                vm.decreaseLikesMeCount(context,seeWhoLikesMeViewModel)
                // Clearing the value last stops the next resume from removing the admirer and
                // decreasing the count a second time.
                seeWhoLikesMeViewModel.setAdmirerToBlock(null)
            }
        }
        else -> {
        }
    }
}
