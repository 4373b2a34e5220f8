/*
 * Draws a full admirer entry in a grid cell by handing it to SWLMFullAdmirer.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState

internal class ToolsListFullAdmirerItem(
    private val data: SWLMListState
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // The cast throws a ClassCastException unless data is a FullAdmirerItem.
        SWLMFullAdmirer(
            item = data as FullAdmirerItem
        )
    }
}
