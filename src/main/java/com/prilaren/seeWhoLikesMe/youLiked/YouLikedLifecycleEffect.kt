/*
 * Runs side effects for the you-liked screen as its lifecycle changes: CREATED logs a view event,
 * and RESUMED sets the action sheet peek height and applies any pending admirer block. The effect
 * restarts on each new state, so this work repeats on every transition into it.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.newMain.MainInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

@Composable
fun YouLikedLifecycleEffect(
    interactor: MainInteractor,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    lifecycleStateDelegate: State<Lifecycle.State>,
    vm: YouLikedViewModel
) {
    // Reading the value here makes the composable recompose when the lifecycle state changes.
    val lifecycleState = lifecycleStateDelegate.value
    LaunchedEffect(lifecycleState) {
        when (lifecycleState) {
            Lifecycle.State.CREATED -> {
                Analytics.track(
                    "you_liked_viewed",
                    AnalyticsTrackerSelector.FIREBASE
                )
            }
            Lifecycle.State.RESUMED -> {
                interactor.setActionSheetPeekHeight(0.37)
                // An admirer blocked elsewhere is dropped from this list once the screen resumes
                seeWhoLikesMeViewModel.admirerToBlock.value?.let {
                    vm.removeAdmirer(it)
                    // Clearing the pending admirer afterwards stops a later resume from removing
                    // it again.
                    seeWhoLikesMeViewModel.setAdmirerToBlock(null)
                }
            }
            Lifecycle.State.DESTROYED -> {
            }
            Lifecycle.State.INITIALIZED -> {
            }
            Lifecycle.State.STARTED -> {
            }
        }
    }
}
