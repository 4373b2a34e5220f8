/*
 * Gives an exit transition that fades a destination out to alpha 0, leaving it fully transparent.
 * It uses a 1000 ms tween with the default easing and ignores its transition scope argument.
 */
package com.prilaren.editVersion3.aboutYou

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object SetupNavGraphFadeOutAlt :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(animationSpec = tween(1000), targetAlpha = 0f)
    }
}
