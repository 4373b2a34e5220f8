/*
 * Undoes the last action through the premium view model, passing it the regular view model, and
 * does nothing while the fragment has no context.
 */
package com.prilaren.seeWhoLikesMe

internal class UndoLastClickAction(private val fragment: SeeWhoLikesMeFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            fragment.seeWhoLikesMePremiumViewModel.undoLastAction(
                it,
                fragment.seeWhoLikesMeViewModel
            )
        }
    }
}
