/*
 * Gives an enter transition that fades a destination in from alpha 0 to fully opaque. It uses a
 * 1000 ms tween with the default easing and ignores its transition scope argument.
 */
package com.prilaren.editVersion3.aboutYou

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object SetupNavGraphFadeInAlt :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(animationSpec = tween(1000), initialAlpha = 0f)
    }
}
