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
        // Untyped require calls take their type from the matching InterestsScreen parameter, so
        // the container must hold exactly those types.
        val dependencyContainer = buildDependencies()
        // The first parameter of InterestsScreen keeps its default value
        InterestsScreen(
            onFragmentBind = dependencyContainer.require(),
            interestsFragment = dependencyContainer.require<InterestsFragment>(),
            navigator = dependencyContainer.require()
        )
    }
}
