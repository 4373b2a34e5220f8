/*
 * Runs restoreScrollPosition in a coroutine launched on the given scope, so callers that cannot
 * suspend can start the restore without waiting for it.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.LazyGridState
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchScrollRestore(
    scope: CoroutineScope,
    positions: Map<String, ScrollPosition>,
    listState: LazyGridState,
    vm: SeeWhoLikesMeLockedViewModel
) {
    // The returned Job is dropped, and cancelling scope cancels a restore still in progress.
    scope.launch {
        restoreScrollPosition(
            positions = positions,
            listState = listState,
            vm = vm
        )
    }
}
