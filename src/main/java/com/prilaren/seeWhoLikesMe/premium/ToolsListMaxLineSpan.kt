/*
 * Makes a lazy grid item span a full row, using the scope's maxLineSpan.
 */
package com.prilaren.seeWhoLikesMe.premium

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object ToolsListMaxLineSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(scope.maxLineSpan)
}
