/*
 * Exit transition that slides the outgoing screen out over a 500 ms tween, with the direction
 * taken from the current route of the fragment's deleteNavController.
 */
package com.prilaren.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class ExitFreshStart(private val fragment: SettingsFragment) :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition = scope.slideOutOfContainer(
        towards = if (fragment.deleteNavController?.currentDestination?.route == "delete_final") AnimatedContentTransitionScope.SlideDirection.Left else AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(500)
    )
}
