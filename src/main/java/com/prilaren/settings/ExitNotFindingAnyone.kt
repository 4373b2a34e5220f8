package com.prilaren.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Direction is read from the delete nav controller's current destination when the transition is
 * built. A null controller or destination is unequal to "delete_final", so it gives Right.
 */
class ExitNotFindingAnyone(private val fragment: SettingsFragment) :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    // Moving on to the final delete screen slides out to the left, going back slides out to the right
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition = scope.slideOutOfContainer(
        towards = if (fragment.deleteNavController?.currentDestination?.route == "delete_final") AnimatedContentTransitionScope.SlideDirection.Left else AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(500)
    )
}
