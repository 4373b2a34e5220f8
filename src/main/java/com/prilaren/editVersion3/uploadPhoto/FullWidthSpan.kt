/*
 * Spans a lazy grid item across maxLineSpan, the full line width, so it fills a whole row.
 */
package com.prilaren.editVersion3.uploadPhoto

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object FullWidthSpan : Function1<LazyGridItemSpanScope, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(scope.maxLineSpan)
}
