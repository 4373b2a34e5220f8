/*
 * Draws one grid cell for a blurred admirer from a list entry, with a fixed 40 dp blur.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.prilaren.seeWhoLikesMe.BlurredAdmirer
import com.prilaren.seeWhoLikesMe.SWLMBlurredUserCell
import com.prilaren.seeWhoLikesMe.SWLMListState

/**
 * data must be a BlurredAdmirer; any other SWLMListState makes the cast in invoke() throw a
 * ClassCastException.
 */
internal class ToolsListBlurredAdmirerItem(
    private val data: SWLMListState
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        SWLMBlurredUserCell(
            admirer = data as BlurredAdmirer, blurRadius = 40.dp
        )
    }
}
