/*
 * Draws a placeholder admirer cell for a list entry through SWLMPlaceHolderCell.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.prilaren.seeWhoLikesMe.PlaceHolderAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMPlaceHolderCell

/**
 * data must be a PlaceHolderAdmirer, or the cast in invoke() throws a ClassCastException.
 */
internal class ToolsListPlaceHolderAdmirerItem(
    private val data: SWLMListState
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        SWLMPlaceHolderCell(
            admirer = data as PlaceHolderAdmirer
        )
    }
}
