/*
 * Enter transition for a navigation destination that slides the incoming screen in over a 500 ms
 * tween.
 */
package com.prilaren.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SettingsFragmentSetupNavGraph1_7(private val fragment: SettingsFragment) :
    Lambda<EnterTransition>(1), Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The direction is read from wasOnFinalDelete when the transition runs: true gives Right
        // and false gives Left, and the destination bodies that draw the delete previews reset the
        // flag to false.
        return scope.slideIntoContainer(
            if (fragment.wasOnFinalDelete) AnimatedContentTransitionScope.SlideDirection.Right
            else AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = tween(500)
        )
    }
}
