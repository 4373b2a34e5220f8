/*
 * Shows the explanation row of the liked list with the give-feedback string resource.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.SWLMListState

class ListExplanation(
    private val state: SWLMListState,
){
    @Composable
    fun invoke(item: LazyGridItemScope) {
        // The cast is unchecked, so a state that is not an ExplanationItem throws; the item scope
        // is unused.
        Explanation(state as ExplanationItem,
            R.string.actions_give_feedback
        )
    }
}
