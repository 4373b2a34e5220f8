/*
 * Stateless enter transition that slides the incoming screen rightward into the container over a
 * 500 ms tween, ignoring any fragment state.
 */
package com.prilaren.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * As an object it is a single shared instance with no fragment reference, so the same direction
 * applies to every route that uses it.
 */
object EnterFromRight : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition = scope.slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(500)
    )
}
