/*
 * Shows an explanation grid item with the feedback-action string resource. The given state must be
 * an ExplanationItem, because the cast throws for any other list state.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.SWLMListState

class ToolsListExplanation(private val state: SWLMListState) {
    @Composable
    operator fun LazyGridItemScope.invoke() = Explanation(state as ExplanationItem, R.string.actions_give_feedback)
}
