/*
 * Span lambda that keeps a grid item to a single column cell.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

val ToolsListSingleSpan = { _: LazyGridItemSpanScope -> GridItemSpan(1) }
