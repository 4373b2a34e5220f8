/*
 * Draws the held list state as an Explanation inside a lazy grid cell.
 */
package com.prilaren.seeWhoLikesMe.premium

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.SWLMListState

internal class ToolsListExplanation(private val data: SWLMListState) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // Throws ClassCastException unless the held state is an ExplanationItem; the grid scope
        // parameter goes unused.
        Explanation(data as ExplanationItem)
    }
}
