/*
 * Launches a coroutine that jumps the grid straight to its first item, without animation.
 */
package com.prilaren.seeWhoLikesMe.premium

import androidx.compose.foundation.lazy.grid.LazyGridState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.scrollToTop(listState: LazyGridState) {
    launch {
        listState.scrollToItem(0)
    }
}
