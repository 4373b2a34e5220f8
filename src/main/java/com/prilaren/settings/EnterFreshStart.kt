/*
 * Enter transition that slides the incoming screen in over a 500 ms tween, choosing its direction
 * from the fragment's wasOnFinalDelete flag at the moment the transition is built.
 */
package com.prilaren.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class EnterFreshStart(private val fragment: SettingsFragment) :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition = scope.slideIntoContainer(
        towards = if (fragment.wasOnFinalDelete) AnimatedContentTransitionScope.SlideDirection.Right else AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(500)
    )
}
