/*
 * Span rule for grid items that take a whole line.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private object ToolsListFullLineSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // maxLineSpan is the number of cells in a line, for example 2 in a two-column grid, so the
        // item fills the row.
        return GridItemSpan(scope.maxLineSpan)
    }
}
