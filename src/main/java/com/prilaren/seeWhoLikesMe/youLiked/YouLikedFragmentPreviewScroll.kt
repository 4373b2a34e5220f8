/*
 * Scrolls the admirers grid back to its first item when run as a suspend block.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.LazyGridState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class YouLikedFragmentPreviewScroll(
    private val coroutineScope: CoroutineScope,
    private val admirersGridState: LazyGridState
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scroll is launched in the injected scope, not the receiver scope. This call returns
        // without waiting for the scroll to finish.
        coroutineScope.launch {
            admirersGridState.scrollToItem(0);
        }
    }
}
