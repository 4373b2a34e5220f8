/*
 * Span rule that makes a grid item fill its whole row.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object ListFullLineSpan: (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // In a three-column grid maxLineSpan is 3, so the item takes all three cells.
        return GridItemSpan(scope.maxLineSpan)
    }
}
