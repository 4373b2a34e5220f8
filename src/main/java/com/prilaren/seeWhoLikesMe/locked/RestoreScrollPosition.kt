/*
 * Scrolls the grid to the position saved under the "OverView" key, then replaces the view model's
 * scroll map with an empty map.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.LazyGridState
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition

suspend fun restoreScrollPosition(
    positions: Map<String, ScrollPosition>,
    listState: LazyGridState,
    vm: SeeWhoLikesMeLockedViewModel
) {
    positions["OverView"]?.let {
        // scrollToItem suspends, so the map is emptied only after the scroll completes; without an
        // "OverView" entry there is neither a scroll nor a reset.
        listState.scrollToItem(it.index, it.scrollOffset)
        vm.setScrollMap(mutableMapOf())
    }
}
