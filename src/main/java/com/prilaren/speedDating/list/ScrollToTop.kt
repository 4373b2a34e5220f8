/*
 * Jumps the given lazy list to its first item instantly, without animating.
 */
package com.prilaren.speedDating.list

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTop(listState: LazyListState) {
    listState.scrollToItem(0)
}
