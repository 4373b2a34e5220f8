/*
 * Span provider that gives every lazy grid item a span of one column, ignoring the scope.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private object ListSingleSpan4 : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(1)
}
