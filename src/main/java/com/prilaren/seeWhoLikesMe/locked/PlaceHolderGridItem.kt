package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.prilaren.seeWhoLikesMe.PlaceHolderAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMPlaceHolderCell

internal class PlaceHolderGridItem(
    private val state: SWLMListState
) {

    @Composable
    operator fun invoke(
        item: LazyGridItemScope
    ) {

        // Throws unless state is a PlaceHolderAdmirer; placeholder cells get no action or
        // preference values.
        SWLMPlaceHolderCell(admirer = state as PlaceHolderAdmirer)
    }
}
