/*
 * Exit transition for a navigation destination that slides the outgoing screen out over a 500 ms
 * tween.
 */
package com.prilaren.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SettingsFragmentSetupNavGraph1_5(private val fragment: SettingsFragment) :
    Lambda<ExitTransition>(1), Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The direction is Left only when the delete nav controller's current route equals
        // "delete_final"; if the controller or its current destination is null, the safe-call
        // chain yields null, the comparison fails, and the direction is Right.
        return scope.slideOutOfContainer(
            if (fragment.deleteNavController
                    ?.currentDestination
                    ?.route == "delete_final"
            ) AnimatedContentTransitionScope.SlideDirection.Left
            else AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(500)
        )
    }
}
