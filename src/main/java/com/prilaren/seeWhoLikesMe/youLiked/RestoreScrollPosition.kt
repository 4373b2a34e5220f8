/*
 * Scrolls the grid back to the position saved under "OverView", inside a coroutine because
 * scrolling suspends.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.LazyGridState
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun restoreScrollPosition(
    coroutineScope: CoroutineScope,
    scrollMap: Map<String, ScrollPosition>,
    listState: LazyGridState,
    vm: YouLikedViewModel
) {
    coroutineScope.launch {
        // Scroll back to the saved position once, then forget it
        scrollMap["OverView"]?.let {
            // Applies the offset too, so a partly scrolled item lines up as before.
            listState.scrollToItem(it.index, it.scrollOffset)
            vm.setScrollMap(null)
        }
    }
}
