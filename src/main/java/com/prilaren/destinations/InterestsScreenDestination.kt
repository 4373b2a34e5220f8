package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.editVersion3.interests.InterestsFragment
import com.prilaren.editVersion3.interests.InterestsScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object InterestsScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute: String = "interests_screen"

    /**
     * With no arguments, the route and baseRoute match.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        InterestsScreen(
            getCommitFunction = dependenciesContainer.require(),
            interestsFragment = dependenciesContainer.require(),
            setFragCompletion = dependenciesContainer.require()
        )
    }
}
