/*
 * Fills a lazy grid from a list of states: explanation items span a full row, admirer items take
 * one cell, other states add nothing.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState

internal class ToolsListContent(private val listData: List<SWLMListState>) :
    (LazyGridScope) -> Unit {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        // Items are added in list order, so the grid shows them in the order of listData.
        listData.forEach { item ->
            when (item) {
                is ExplanationItem -> lazyVerticalGrid.item(span = { GridItemSpan(maxLineSpan) }) {
                    Explanation(item = item)
                }
                is FullAdmirerItem -> lazyVerticalGrid.item(span = { GridItemSpan(1) }) {
                    SWLMFullAdmirer(item = item)
                }
                else -> Unit
            }
        }
    }
}
