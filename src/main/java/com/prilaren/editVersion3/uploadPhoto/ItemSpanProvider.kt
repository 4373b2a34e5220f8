/*
 * Turns a grid index into a span: it looks up the item in items and passes it, with the scope, to
 * span.
 */
package com.prilaren.editVersion3.uploadPhoto

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ItemSpanProvider(
    val span: ((LazyGridItemSpanScope, Any) -> GridItemSpan),
    val items: List<Any>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = span(scope, items[index])
}
