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
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        ArchiveNotesScreen(
            user = dependenciesContainer.require(),
            onUnmatch = dependenciesContainer.require(),
            onReport = dependenciesContainer.require(),
            openChatActions = dependenciesContainer.require(),
            openIndividualChat = dependenciesContainer.require(),
            getNoteProfileAndOpenItInMain = dependenciesContainer.require(),
            getStreamChatListViewModel = dependenciesContainer.require()
        )
    }

}
