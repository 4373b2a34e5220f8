/*
 * Draws one fully visible admirer cell for the lazy grid. It works like the blurred item but
 * animates item placement and passes no blur radius: the preference debug switch and a
 * FullAdmirerTagsAction on the same state go to SWLMFullAdmirer.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

internal class FullAdmirerGridItem(
    private val vm : SeeWhoLikesMeLockedViewModel,
    private val state: SWLMListState,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        item: LazyGridItemScope,
    ) {
        // animateItemPlacement only exists inside LazyGridItemScope, so the modifier is built with
        // the passed scope as its receiver.
        val modifier = with(item) { Modifier.animateItemPlacement() }
        val isOnUserIdsInSwipingViews = vm.pref.getBoolean("isOnUserIdsInSwipingViewsSwitch",false)
        SWLMFullAdmirer(
            modifier = modifier,
            item = state as FullAdmirerItem,
            tagsAndSharedTraitsCall = FullAdmirerTagsAction(state,vm,seeWhoLikesMeViewModel),
            shouldShowDebugMenuItems = isOnUserIdsInSwipingViews
        )

    }

}
