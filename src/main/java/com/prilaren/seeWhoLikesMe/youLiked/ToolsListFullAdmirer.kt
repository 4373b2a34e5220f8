/*
 * Shows a full admirer card with no notes or boosts and a paywall callback that does nothing, and
 * leaves every other card parameter at its default. The state must be a FullAdmirerItem.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.prilaren.dataobjects.Comment
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState

class ToolsListFullAdmirer(val state: SWLMListState) {
    @Composable
    operator fun LazyGridItemScope.invoke() = SWLMFullAdmirer(item = state as FullAdmirerItem, fullListOfNotesAndBoosts = emptyList<Comment>(), openActionSheet = ToolsListNoOp)
}
