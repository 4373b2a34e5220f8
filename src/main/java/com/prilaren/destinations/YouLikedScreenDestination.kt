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
        val dependenciesContainer = buildDependencies()
        // The view models come from the container, not created here, so a type the caller never
        // added fails on composition.
        YouLikedScreen(
            viewModel = dependenciesContainer.require(),
            seeWhoLikesMeViewModel = dependenciesContainer.require(),
            chatListViewModel = dependenciesContainer.require(),
            fragmentManager = dependenciesContainer.require(),
            interactor = dependenciesContainer.require()
        )
    }
}
