/*
 * Builds a navigation exit transition that fades the leaving destination out to fully transparent
 * over 1000 milliseconds, using the tween's default easing.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

private fun AnimatedContentTransitionScope<NavBackStackEntry>.SetupNavGraphExit5(

): ExitTransition {
    return fadeOut(animationSpec = tween(1000), targetAlpha = 0f)
}
