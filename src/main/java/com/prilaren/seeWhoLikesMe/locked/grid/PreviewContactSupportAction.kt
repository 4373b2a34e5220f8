/*
 * Wraps the fragment's contactSupport call in a no-argument function so it can be passed as a
 * click handler.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

internal class PreviewContactSupportAction(
    private val fragment: SeeWhoLikesMeLockedGridFragment,
) : Function0<Unit> {
    override fun invoke() {
        onContactSupport()
    }

    private fun onContactSupport() {
        fragment.contactSupport()
    }
}
