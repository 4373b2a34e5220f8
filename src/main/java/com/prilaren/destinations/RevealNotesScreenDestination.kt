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
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        RevealNotesScreen(
            vm = dependenciesContainer.require(),
            admirersViewModel = dependenciesContainer.require(),
            onExpandProfile = dependenciesContainer.require(),
            onDislike = dependenciesContainer.require(),
            onOpenPaywall = dependenciesContainer.require(),
            seeWhoLikesMeViewModel = dependenciesContainer.require(),
            pref = dependenciesContainer.require()
        )
    }
}
