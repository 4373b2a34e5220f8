/*
 * Reads a LazyListState's layout info to answer two scroll questions: whether the end of the list
 * is fully shown, and which visible items are shown at or above a given percentage.
 */
package com.prilaren.composables.extensions

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * True when the last item of the list is visible and its bottom edge lies within the viewport.
 */
@Composable
fun LazyListState.isAtBottom(): Boolean {
    return remember(this) {
        derivedStateOf {
            val visibleItems = layoutInfo.visibleItemsInfo
            if (layoutInfo.totalItemsCount == 0) {
                false
            } else {
                val lastVisibleItem = visibleItems.last()
                // Example: start 0 and end 1000 give 1000; a last item at offset 900 with size 100
                // ends at 1000, so it counts as at bottom.
                val viewportHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset

                (lastVisibleItem.index + 1 == layoutInfo.totalItemsCount &&
                        lastVisibleItem.offset + lastVisibleItem.size <= viewportHeight)
            }
        }
    }.value
}

/**
 * The threshold uses the 0 to 100 scale returned by visibilityPercent, so 50f keeps items that are
 * at least half shown.
 */
fun LazyListState.visibleItems(itemVisiblePercentThreshold: Float): List<LazyListItemInfo> {
    return this.layoutInfo
        .visibleItemsInfo
        .filter { visibilityPercent(it) >= itemVisiblePercentThreshold }
}

fun LazyListState.visibilityPercent(info: LazyListItemInfo): Float {
    // Example: with a viewport of 0 to 1000, an item at offset 950 with size 100 loses 50 below,
    // giving 50%. An item fully inside loses nothing and scores 100.
    val cutTop = kotlin.math.max(0, layoutInfo.viewportStartOffset - info.offset)
    val cutBottom = kotlin.math.max(0, info.offset + info.size - layoutInfo.viewportEndOffset)

    return kotlin.math.max(0f, 100f - (cutTop + cutBottom) * 100f / info.size)
}
