package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.videoCall.compose.BeforeCallModalScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

object BeforeCallModalScreenDestination : DirectionDestination {
    /**
     * Returns the object itself as its Direction, since there are no arguments to put in the
     * route.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "before_call_modal_screen"

    /**
     * Same as baseRoute because no argument placeholders are appended.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        BeforeCallModalScreen(
            getCommitFunction = dependenciesContainer.require(),
            setFragCompletion = dependenciesContainer.require(),
            beforeCallFragment = dependenciesContainer.require()
        )
    }

    /**
     * Shown as a bottom sheet rather than a full screen, so the navigation host must support
     * bottom-sheet destinations.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet
}
