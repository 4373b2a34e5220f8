/*
 * Wraps the fragment's refreshList call in a no-argument function so it can be passed as a refresh
 * handler.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

internal class PreviewRefreshAction(
    private val fragment: SeeWhoLikesMeLockedGridFragment,
) : Function0<Unit> {
    override fun invoke() {
        onRefresh()
    }

    private fun onRefresh() {
        fragment.refreshList()
    }
}
