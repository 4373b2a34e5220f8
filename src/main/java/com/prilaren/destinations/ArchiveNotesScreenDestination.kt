package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.chat.archive.ArchiveNotesScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * A singleton destination for the archive notes screen that takes no navigation arguments.
 */
object ArchiveNotesScreenDestination : DirectionDestination {
    /**
     * Lets callers navigate with ArchiveNotesScreenDestination(). The object is its own Direction
     * because there are no arguments to encode.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "archive_notes_screen"

    /**
     * With no arguments the route has no placeholders, so it equals baseRoute.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each argument is resolved by its type from the dependencies of this destination
        val dependencyContainer = buildDependencies()
        ArchiveNotesScreen(
            dependencyContainer.require(),
            dependencyContainer.require(),
            dependencyContainer.require(),
            dependencyContainer.require(),
            dependencyContainer.require(),
            dependencyContainer.require(),
            dependencyContainer.require()
        )
    }

}
