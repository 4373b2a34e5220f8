/*
 * Makes a lazy grid item occupy exactly one column, whatever the grid's line width.
 */
package com.prilaren.seeWhoLikesMe.premium

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object ToolsListSingleSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(1)
}
