/*
 * Renders an admirer card in the tools list with no view model. The notes list is empty, action
 * sheet requests go to the no-op, and every other SWLMFullAdmirer argument keeps its declared
 * default.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState

class ToolsAdmirerItem(
    private val state: SWLMListState,
){
    @Composable
    fun invoke(item: LazyGridItemScope) {
        // The animateItemPlacement modifier used by ListAdmirerItem is not applied here, so item
        // goes unused.
        SWLMFullAdmirer(
            item = state as FullAdmirerItem,
            fullListOfNotesAndBoosts = listOf(),
            openActionSheet = ToolsActionSheetNoOp,
        )
    }
}
