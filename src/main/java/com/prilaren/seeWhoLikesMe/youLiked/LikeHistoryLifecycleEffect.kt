/*
 * Reacts to the liked-list screen's current lifecycle state. On resume it sets the action sheet's
 * peek height and removes any admirer waiting to be blocked. On create it logs a view event.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.SharedPreferences
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import com.prilaren.helper.abTests.getActionListRemovedEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.main.MainInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

fun likeHistoryLifecycleEffect(interactor: MainInteractor, pref: SharedPreferences,
                               seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
                               lifecycleState: State<Lifecycle.State>,
                               vm: LikeHistoryViewModel) {
    when (lifecycleState.value) {
        Lifecycle.State.RESUMED -> {
            // The peek height is 0.3 when getActionListRemovedEnabled(pref) is true, and .37
            // otherwise.
            interactor.setActionSheetPeekHeight(
                if (getActionListRemovedEnabled(pref)) 0.3 else .37
            )

            seeWhoLikesMeViewModel.admirerToBlock.value?.let {
                // This runs only when admirerToBlock holds a value, because a null value skips the
                // let block.
                vm.removeAdmirer(it)
                // Clearing the admirer keeps a later RESUMED pass from removing the same admirer
                // again.
                seeWhoLikesMeViewModel.setAdmirerToBlock(null)
            }
        }
        // Every other state falls through to the empty else branch and does nothing.
        Lifecycle.State.CREATED -> Analytics.track("you_liked_viewed", AnalyticsTrackerSelector.FIREBASE)
        else -> {
        }

    }
}
