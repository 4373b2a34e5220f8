/*
 * Span function object for lazy grid items; maxLineSpan equals the current column count, for
 * example 3 in a three-column grid.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Makes a grid item take the whole row
internal object MaxLineSpanItemSpan : Function1<LazyGridItemSpanScope, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(scope.maxLineSpan)
    }
}
