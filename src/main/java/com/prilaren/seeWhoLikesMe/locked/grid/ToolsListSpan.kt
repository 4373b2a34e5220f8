/*
 * Span function that makes a grid item fill a whole grid line by spanning maxLineSpan, whatever
 * the column count.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object ToolsListSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}
