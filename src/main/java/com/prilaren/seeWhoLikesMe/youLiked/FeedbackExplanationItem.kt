/*
 * Builds grid item content that shows an explanation with the give-feedback label; data must be an
 * ExplanationItem, or the cast throws ClassCastException.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.SWLMListState

internal fun feedbackExplanationItem(data: SWLMListState): @Composable LazyGridItemScope.() -> Unit = {
    Explanation(data as ExplanationItem, R.string.actions_give_feedback)
}
