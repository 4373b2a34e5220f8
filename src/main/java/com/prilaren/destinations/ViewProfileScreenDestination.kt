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
        val dependenciesContainer = buildDependencies()
        // Each require() looks up its dependency by parameter type; a missing one fails when the
        // screen is composed.
        ViewProfileScreen(
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require()
        )
    }
}
