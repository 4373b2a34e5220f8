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
        val dependencyContainer = buildDependencies()
        // Each untyped require resolves to the type of its named parameter; a missing instance
        // fails when the screen is composed.
        MediaPreviewScreen(
            navigator = dependencyContainer.require(),
            onFragmentBind = dependencyContainer.require(),
            mediaPreviewFragment = dependencyContainer.require<MediaPreviewFragment>()
        )
    }
}
