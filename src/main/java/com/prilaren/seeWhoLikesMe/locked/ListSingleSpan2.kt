/*
 * Span provider for lazy grid items that always takes exactly one column, whatever the scope
 * reports.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private object ListSingleSpan2 : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(1)
}
