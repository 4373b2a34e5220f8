/*
 * Derives one boolean from the grid's layout info, so callers recompose only when the at-bottom
 * answer flips and not on every scroll frame.
 */
package com.prilaren.composables.extensions

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * True when the last item of the grid is visible and its bottom edge lies within the viewport.
 */
@Composable
fun LazyGridState.isAtBottom(): Boolean {
    // Keyed on the state object, so a different grid state gets its own derived value instead of
    // reusing a stale one.
    return remember(this) {
        derivedStateOf {
            val visibleItems = layoutInfo.visibleItemsInfo
            if (layoutInfo.totalItemsCount == 0) {
                false
            } else {
                val lastVisibleItem = visibleItems.last()
                val viewportHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset

                (lastVisibleItem.index + 1 == layoutInfo.totalItemsCount &&
                        lastVisibleItem.offset.y + lastVisibleItem.size.height <= viewportHeight)
            }
        }
    }.value
}
