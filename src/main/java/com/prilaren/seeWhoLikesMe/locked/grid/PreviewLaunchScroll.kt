/*
 * Restores a saved scroll position on a lazy grid: invoking it launches a coroutine that reads the
 * "OverView" entry, scrolls the grid there and then clears the view model's scrollMap.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import androidx.compose.foundation.lazy.grid.LazyGridState

import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreviewLaunchScroll(
    private val coroutineScope: CoroutineScope,
    private val positions: Map<String, ScrollPosition>,
    private val listState: LazyGridState,
    private val fragment: SeeWhoLikesMeLockedGridFragment
) {


    operator fun invoke() {
        coroutineScope.launch {

            // Restore the saved overview position once, then forget it
            positions["OverView"]?.let {
                // scrollToItem suspends, so it must run inside the launched coroutine; scrollMap
                // is cleared only after scrolling finishes, and is left untouched when no entry
                // exists.
                listState.scrollToItem(
                    it.index,
                    it.scrollOffset
                )
                fragment.seeWhoLikesMeLockedViewModel.scrollMap = null
            }
        }

    }


}
