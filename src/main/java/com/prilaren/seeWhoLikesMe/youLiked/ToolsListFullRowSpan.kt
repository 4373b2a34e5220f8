/*
 * Span lambda that makes a grid item fill its whole row, whatever the column count.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

val ToolsListFullRowSpan = { scope: LazyGridItemSpanScope -> GridItemSpan(scope.maxLineSpan) }
