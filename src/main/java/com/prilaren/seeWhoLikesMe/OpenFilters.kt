/*
 * Passes straight through to the fragment's openFilters, adding no logic of its own.
 */
package com.prilaren.seeWhoLikesMe

internal class OpenFilters(val fragment: SeeWhoLikesMeFragment)

internal fun OpenFilters.invoke() {
    fragment.openFilters()
}
