/*
 * Opens the you-liked screen through the fragment's Compose nav controller unless the current
 * route already reads you_liked_screen; with no controller, nothing navigates.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.destinations.YouLikedScreenDestination

internal class NavigateToYouLikedScreen(val fragment: SeeWhoLikesMeFragment)

internal suspend fun NavigateToYouLikedScreen.invoke() {
    val navigator = fragment.composeNavController
    val docRoute = navigator?.currentDestination?.route
    if (docRoute != "you_liked_screen") {
        fragment.composeNavController?.navigate(
            YouLikedScreenDestination().route
        )
    }
}
