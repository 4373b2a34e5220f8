/*
 * Undoes the last action on the tab the header shows. LIKES_YOU goes to the premium view model.
 * Any other value, including a null state, goes to the you-liked view model.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.prilaren.composables.SWLMState

internal class UndoLastAction(
    val fragment: SeeWhoLikesMeFragment,
    val headerState: State<MutableState<SWLMState>?>
)

internal fun UndoLastAction.invoke() {
    if (headerState.value?.value == SWLMState.LIKES_YOU) {
        // Both branches do nothing while the fragment has no context, such as when it is not
        // attached.
        fragment.context?.let {
            fragment.seeWhoLikesMePremiumViewModel.undoLastAction(
                it,
                fragment.seeWhoLikesMeViewModel
            )
        }
    } else {
        fragment.context?.let {
            fragment.youLikedViewModel.undoLastAction(
                it,
                fragment.youLikedViewModel,
                fragment.chatListViewModel
            )
        }
    }
}
