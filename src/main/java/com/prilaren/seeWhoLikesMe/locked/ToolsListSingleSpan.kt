/*
 * Span rule for grid items that take a single cell.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private object ToolsListSingleSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // Returns one cell regardless of scope, so a two-column grid fits two such items per row.
        return GridItemSpan(1)
    }
}
