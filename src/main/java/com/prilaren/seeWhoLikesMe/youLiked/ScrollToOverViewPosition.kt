/*
 * Moves the grid to the position saved under "OverView". It then clears the view model's scrollMap
 * so the restore happens once.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.LazyGridState
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun scrollToOverViewPosition(coroutineScope: CoroutineScope, scrollMap: Map<String, ScrollPosition>, listState: LazyGridState,
                             vm: LikeHistoryViewModel) {
    coroutineScope.launch {
        // If the key is missing, neither the grid nor scrollMap changes.
        scrollMap.get("OverView")?.let {
            listState.scrollToItem(it.index, it.scrollOffset)
            vm.scrollMap = null
        }
    }
}
