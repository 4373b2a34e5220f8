/*
 * Jumps the grid back to its first item when invoked.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

import androidx.compose.foundation.lazy.grid.LazyGridState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollListToTopAction(private val coroutineScope: CoroutineScope, private val listState: LazyGridState){

    operator fun invoke(){

        // scrollToItem suspends, so it runs in a coroutine on the given scope and invoke returns
        // at once.
        coroutineScope.launch {
            listState.scrollToItem(0)
        }

    }

}
