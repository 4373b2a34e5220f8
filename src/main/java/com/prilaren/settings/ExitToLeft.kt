/*
 * Stateless exit transition that slides the outgoing screen leftward out of the container over a
 * 500 ms tween, whatever the fragment state.
 */
package com.prilaren.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * As an object it is one shared instance, so every route using it leaves in the same direction
 * without any fragment reference.
 */
object ExitToLeft : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition = scope.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(500)
    )
}
