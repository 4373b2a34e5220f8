package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.editVersion3.aboutYou.AboutYouScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

public object AboutYouScreenDestination : DirectionDestination {

    public operator fun invoke(): Direction = this

    override val baseRoute: String = "about_you_screen"

    /**
     * With no navigation arguments, the route is just the base route.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        AboutYouScreen(
            getCommitFunction = dependenciesContainer.require(),
            aboutYouFragment = dependenciesContainer.require(),
            setFragCompletion = dependenciesContainer.require()
        )
    }
}
