/*
 * Restores a lazy grid's saved scroll position: a coroutine looks up the "OverView" entry, scrolls
 * the grid to its index and offset, then clears the view model's scroll map.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

import androidx.compose.foundation.lazy.grid.LazyGridState
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollRestore(
    private val coroutineScope: CoroutineScope,
    private val positions: Map<String, ScrollPosition>,
    private val listState: LazyGridState,
    private val fragment: SeeWhoLikesMePremiumGridFragment,
) {
    fun launchRestore() {
        coroutineScope.launch {
            val position = positions["OverView"]
            // With no such entry, nothing scrolls and the map stays untouched.
            if (position != null) {
                // scrollToItem suspends, so the map is cleared only after scrolling finishes.
                listState.scrollToItem(
                    position.index,
                    position.scrollOffset,
                )
                // The saved position has been applied; clear it so it is not restored again.
                fragment.seeWhoLikesMePremiumViewModel.setScrollMap(null)
            }
        }
    }
}
