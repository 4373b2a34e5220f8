/*
 * Jumps the grid to its first item without animation, launched in the given scope because
 * scrollToItem suspends.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun scrollToTop(coroutineScope: CoroutineScope, listState: LazyGridState) {
    coroutineScope.launch {
        listState.scrollToItem(0)
    }
}
