/*
 * Undoes the last you-liked action without checking the header tab; skipped while the fragment has
 * no context.
 */
package com.prilaren.seeWhoLikesMe

internal class UndoYouLikedLastAction(val fragment: SeeWhoLikesMeFragment)

internal fun UndoYouLikedLastAction.invoke() {
    fragment.context?.let {
        fragment.youLikedViewModel.undoLastAction(
            it,
            fragment.youLikedViewModel,
            fragment.chatListViewModel
        )
    }
}
