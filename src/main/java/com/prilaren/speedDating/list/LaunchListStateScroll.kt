/*
 * Starts a coroutine in the receiver scope that runs scrollToTop on the given list state; the call
 * returns without waiting for the scroll.
 */
package com.prilaren.speedDating.list

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launchListStateScroll(listState: LazyListState) {
    launch { scrollToTop(listState) }
}
