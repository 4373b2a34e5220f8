package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.videoCall.compose.CallRatingScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

object CallRatingScreenDestination : DirectionDestination {
    /**
     * The object doubles as its own Direction because the screen takes no arguments.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "call_rating_screen"

    /**
     * No arguments means nothing is appended, so route equals baseRoute.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        CallRatingScreen(
            getCommitFunction = dependenciesContainer.require(),
            setFragCompletion = dependenciesContainer.require(),
            ratingFragment = dependenciesContainer.require()
        )
    }

    /**
     * Opened as a bottom sheet, which needs a navigation host that can show bottom-sheet
     * destinations.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet
}
