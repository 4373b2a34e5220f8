/*
 * Declares the navigation destination for the reveal-notes screen, which takes no arguments. Its
 * Content builds a dependency container, then passes the resolved view models, effect helpers and
 * SharedPreferences into RevealNotesScreen.
 */
package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.seeWhoLikesMe.AdmirersViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.revealNotes.RevealNotesScreen
import com.prilaren.seeWhoLikesMe.revealNotes.RevealNotesViewModel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import android.content.SharedPreferences

object RevealNotesScreenDestination : DirectionDestination {
    override val baseRoute: String = "reveal_notes_screen"

    /**
     * No arguments are appended, so the route string is just the base route.
     */
    override val route: String = baseRoute

    /**
     * Returns the object itself as the Direction, so callers navigate with
     * RevealNotesScreenDestination().
     */
    operator fun invoke(): Direction = this


    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        // The untyped require() calls infer their type from the matching parameter of
        // RevealNotesScreen.
        RevealNotesScreen(
            viewModel = dependencyContainer.require<RevealNotesViewModel>(),
            admirersViewModel = dependencyContainer.require<AdmirersViewModel>(),
            onBlurTint = dependencyContainer.require(),
            onShimmerEffect = dependencyContainer.require(),
            onDetectDensity = dependencyContainer.require(),
            seeWhoLikesMeViewModel = dependencyContainer.require<SeeWhoLikesMeViewModel>(),
            sharedPreferences = dependencyContainer.require<SharedPreferences>()
        )
    }
}
