/*
 * Supplies the exit animation for the navigation graph: a one-second fade out to full
 * transparency.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object SetupNavGraphExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The scope is ignored, so every departing route fades out identically over 1000 ms.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(
            animationSpec = tween(1000),
            targetAlpha = 0.0f
        )
    }
}
