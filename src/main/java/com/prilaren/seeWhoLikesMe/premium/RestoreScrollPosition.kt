/*
 * Launches a coroutine that scrolls the grid to the position saved under the "OverView" key and
 * then empties the saved map through the view model.
 */
package com.prilaren.seeWhoLikesMe.premium

import androidx.compose.foundation.lazy.grid.LazyGridState

import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.restoreScrollPosition (
    map: Map<String, ScrollPosition>, listState: LazyGridState, vm: SeeWhoLikesMePremiumViewModel
) {
    launch {
        // Restore the saved overview position once, then forget it
        map["OverView"]?.let {
            // scrollToItem suspends until the grid has moved, so the map is cleared only after the
            // jump; without an OverView entry nothing happens.
            listState.scrollToItem(it.index, it.scrollOffset)
            vm.setScrollMap(emptyMap())
        }
    }
}
