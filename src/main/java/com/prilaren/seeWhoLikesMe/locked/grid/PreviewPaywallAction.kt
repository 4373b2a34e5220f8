/*
 * Wraps the fragment's openSeeWhoLikesMePaywall call in a no-argument function so it can be passed
 * as a click handler.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

internal class PreviewPaywallAction(
    private val fragment: SeeWhoLikesMeLockedGridFragment,
) : Function0<Unit> {
    override fun invoke() {
        onOpenPaywall()
    }

    private fun onOpenPaywall() {
        fragment.openSeeWhoLikesMePaywall()
    }
}
