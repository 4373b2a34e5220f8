package com.prilaren.seeWhoLikesMe.premium

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span for item content that fills the whole line of the grid.
 */
internal object FullLineSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * maxLineSpan is the number of cells in the current line, so with three columns the item spans
     * 3.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(
            scope.maxLineSpan
        )
}
