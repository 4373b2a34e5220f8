/*
 * Restores the admirers grid to a saved position taken from the scroll map, then clears the map
 * held by the view model.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.LazyGridState

import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition

import kotlinx.coroutines.CoroutineScope

class YouLikedFragmentPreviewScrollRestore(
    private val scrollMap: Map<String, ScrollPosition>,
    private val admirersGridState: LazyGridState,
    private val youLikedFragment: YouLikedFragment
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the "OverView" entry is used. If that key is missing, nothing scrolls and the view
        // model's map is left unchanged.
        scrollMap["OverView"]?.let {
            // Brings back both the item index and its pixel offset. For example, index 4 with
            // offset 30 puts item 4 at the top, 30 px scrolled into it.
            admirersGridState.scrollToItem(
                it.index,
                it.scrollOffset
            )
            // Runs only after the scroll returns. This instance still holds its own reference to
            // the map.
            youLikedFragment.youLikedViewModel.scrollMap = null
        }
    }
}
