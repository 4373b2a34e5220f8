/*
 * Span rule for blurred admirer cells: each takes a single column of the grid.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private object ToolsListBlurredSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // Always one cell, whatever scope.maxLineSpan is.
        return GridItemSpan(1)
    }
}
