/*
 * Inverts the captured liked-you flag, then updates the view model's selection, the caller's
 * setter and the header state, in that order.
 */
package com.prilaren.composables

internal class LeftNavBarLikedYouToggleAlt(
    private val likedYouIsChecked: Boolean,
    private val extender: SWLMExtender,
    private val setLikedYouIsChecked: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        val newChecked = !likedYouIsChecked
        extender.viewModel?.setLikesYouSelected(newChecked)
        setLikedYouIsChecked(newChecked)
        // A null viewModel skips the selection and header updates, but the setter still runs.
        if (newChecked) {
            extender.viewModel?.addHeaderState(SWLMState.LIKES_YOU)
        } else {
            extender.viewModel?.addHeaderState(SWLMState.YOU_LIKED)
        }
    }
}
