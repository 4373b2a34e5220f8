/*
 * Shares the app using the fragment's context, as a no-argument function that can be passed as a
 * click handler.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import com.prilaren.shareApp

internal class PreviewShareAction(
    private val fragment: SeeWhoLikesMeLockedGridFragment,
) : Function0<Unit> {
    override fun invoke() {
        onShare()
    }

    private fun onShare() {
        // The context is null while the fragment is not attached, and then the share is skipped.
        val context = fragment.context ?: return
        shareApp(context)
    }
}
