/*
 * Supplies the enter animation for the navigation graph: a one-second fade in from full
 * transparency.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object SetupNavGraphEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is ignored, so every route change fades in identically over 1000 ms.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(
            animationSpec = tween(1000),
            initialAlpha = 0.0f
        )
    }
}
