package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.chat.archive.ArchiveConversationsScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

public object ArchiveConversationsScreenDestination : DirectionDestination {

    public operator fun invoke(): Direction = this

    override val baseRoute: String = "archive_conversations_screen"

    /**
     * With no navigation arguments, the route is the base route.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainer = buildDependencies()
        // There are seven positional arguments, each resolved by its parameter's type. A missing
        // dependency fails on composition.
        ArchiveConversationsScreen(
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require()
        )
    }
}
