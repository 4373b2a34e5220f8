/*
 * Enter transition that slides the incoming screen in over a 500 ms tween, with the direction
 * taken from the fragment's wasOnFinalDelete flag.
 */
package com.prilaren.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * The flag is read each time the transition is built, so whichever preview composable last wrote
 * it decides the direction: true gives Right and false gives Left.
 */
class EnterNotFindingAnyone(private val fragment: SettingsFragment) :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    // Coming back from the final delete screen slides in from the other side
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition = scope.slideIntoContainer(
        towards = if (fragment.wasOnFinalDelete) AnimatedContentTransitionScope.SlideDirection.Right else AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(500)
    )
}
