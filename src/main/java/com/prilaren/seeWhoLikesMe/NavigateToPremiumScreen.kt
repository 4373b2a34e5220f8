/*
 * Runs as a suspend action that moves the fragment's compose nav controller to the premium
 * destination; the coroutine scope argument is not used.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.destinations.SWLMPremiumScreenDestination
import kotlinx.coroutines.CoroutineScope

internal class NavigateToPremiumScreen(
    private val fragment: SeeWhoLikesMeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val navController = fragment.composeNavController
        val currentDestinationWellKnownRoute = navController?.currentDestination?.route
        // Skips navigating when already on this route, so a repeat call adds no duplicate entry; a
        // null controller makes the call a no-op.
        if (currentDestinationWellKnownRoute != "s_w_l_m_premium_screen") {
            navController?.navigate(SWLMPremiumScreenDestination().route)
        }
    }
}
