package com.prilaren.seeWhoLikesMe.premium

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState

internal class ToolsListFullAdmirer(private val data: SWLMListState) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // The item is the second parameter; all others keep their defaults
        SWLMFullAdmirer(item = data as FullAdmirerItem)
    }
}
