package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.mediaPreview.MediaPreviewFragment
import com.prilaren.mediaPreview.MediaPreviewScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object MediaPreviewScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute: String = "media_preview_screen"

    /**
     * With no arguments, the route equals baseRoute.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        MediaPreviewScreen(
            setFragCompletion = dependenciesContainer.require(),
            getCommitFunction = dependenciesContainer.require(),
            mediaFragment = dependenciesContainer.require()
        )
    }
}
