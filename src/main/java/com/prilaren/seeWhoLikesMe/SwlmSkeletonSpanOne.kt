/*
 * Span provider that gives each item one span unit, regardless of maxLineSpan.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object SwlmSkeletonSpanOne : (LazyGridItemSpanScope) -> GridItemSpan {
        override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(1)
    }
