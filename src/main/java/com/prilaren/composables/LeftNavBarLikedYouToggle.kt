/*
 * Flips a captured liked-you flag and sends the new value to the view model, the caller's setter
 * and the header state.
 */
package com.prilaren.composables

internal class LeftNavBarLikedYouToggle(
    private val likedYouIsChecked: Boolean,
    private val extender: SWLMExtender,
    private val setLikedYouIsChecked: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The field is never reassigned, so every invoke on one instance computes the same value.
        val newChecked = !likedYouIsChecked
        extender.viewModel?.setLikesYouSelected(newChecked)
        setLikedYouIsChecked(newChecked)
        // True records LIKES_YOU and false records YOU_LIKED; all view model calls are skipped
        // while viewModel is null.
        if (newChecked) {
            extender.viewModel?.addHeaderState(SWLMState.LIKES_YOU)
        } else {
            extender.viewModel?.addHeaderState(SWLMState.YOU_LIKED)
        }
    }
}
