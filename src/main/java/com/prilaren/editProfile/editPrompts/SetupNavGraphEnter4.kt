/*
 * Builds a navigation enter transition that fades the destination in from fully transparent over
 * 1000 milliseconds, using the tween's default easing.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

private fun AnimatedContentTransitionScope<NavBackStackEntry>.SetupNavGraphEnter4(

): EnterTransition {
    return fadeIn(animationSpec = tween(1000), initialAlpha = 0f)

}
