/*
 * Launches a coroutine, because scrollToItem suspends, and moves the grid to item 0 with no
 * offset.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun scrollListToTop(coroutineScope: CoroutineScope, listState: LazyGridState) {
    coroutineScope.launch {
        listState.scrollToItem(0, 0)
    }
}
