package com.prilaren.seeWhoLikesMe.premium

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span for item content that occupies a single cell of a grid line.
 */
internal object SingleSlotSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * The span is always 1 whatever the line width, so each item takes one cell.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(
            1
        )
}
