package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.viewProfile.ViewProfileScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ViewProfileScreenDestination : DirectionDestination {

    override val baseRoute: String = "view_profile_screen"

    override val route: String = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        ViewProfileScreen(
            getCommitFunction = dependenciesContainer.require(),
            viewProfileFragment = dependenciesContainer.require(),
            setFragCompletion = dependenciesContainer.require()
        )
    }
}
