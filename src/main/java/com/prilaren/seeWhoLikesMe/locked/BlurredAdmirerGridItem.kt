/*
 * Draws one blurred admirer cell for the lazy grid. On each composition it reads the debug switch
 * and the blur radius from the locked view model's preferences, then passes them to
 * SWLMBlurredUserCell with a tags action bound to the same state.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.prilaren.seeWhoLikesMe.BlurredAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMBlurredUserCell
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

internal class BlurredAdmirerGridItem(
    private val vm : SeeWhoLikesMeLockedViewModel,
    private val state: SWLMListState,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel

) {
    @Composable
    operator fun invoke(
        item: LazyGridItemScope,
    ) {
        val isOnUserIdsInSwipingViews = vm.pref.getBoolean("isOnUserIdsInSwipingViewsSwitch",false)
        val blurRadius = getBlurRadius(vm.pref)
        // The state must be a BlurredAdmirer; any other SWLMListState makes this cast throw
        // ClassCastException.
        SWLMBlurredUserCell(
            admirer = state as BlurredAdmirer,
            tagsAndSharedTraitsCall = BlurredAdmirerTagsAction(state,vm,seeWhoLikesMeViewModel),
            shouldShowDebugMenuItems = isOnUserIdsInSwipingViews,
            blurRadius = blurRadius
        )
    }

}
