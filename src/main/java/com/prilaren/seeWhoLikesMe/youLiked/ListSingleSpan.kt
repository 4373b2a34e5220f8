/*
 * Span rule that gives a grid item exactly one cell.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object ListSingleSpan: (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // The scope is ignored, so in a three-column grid three such items share a row.
        return GridItemSpan(1)
    }
}
