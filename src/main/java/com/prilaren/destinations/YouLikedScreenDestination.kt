package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object YouLikedScreenDestination : DirectionDestination {

    override val baseRoute: String = "you_liked_screen"

    override val route: String = baseRoute

    /**
     * Calling the object returns itself as the Direction, since there are no arguments to add.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        YouLikedScreen(
            vm = dependenciesContainer.require(),
            seeWhoLikesMeViewModel = dependenciesContainer.require(),
            chatListViewModel = dependenciesContainer.require(),
            fragmentManager = dependenciesContainer.require(),
            interactor = dependenciesContainer.require()
        )
    }
}
