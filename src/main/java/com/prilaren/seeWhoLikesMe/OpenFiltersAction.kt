/*
 * Exposes the fragment's openFilters as a plain no-argument callback.
 */
package com.prilaren.seeWhoLikesMe

internal class OpenFiltersAction(
    private val fragment: SeeWhoLikesMeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.openFilters()
    }
}
