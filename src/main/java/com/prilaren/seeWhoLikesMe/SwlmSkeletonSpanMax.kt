/*
 * Span provider that makes an item cover the grid's full line width, so it fills a whole row.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object SwlmSkeletonSpanMax : (LazyGridItemSpanScope) -> GridItemSpan {
        override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(scope.maxLineSpan)
    }
