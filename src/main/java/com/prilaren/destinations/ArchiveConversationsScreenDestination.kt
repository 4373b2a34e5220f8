/*
 * Registers the archived conversations screen as a navigation destination with a fixed route,
 * filling its seven parameters (the user, action callbacks and a view-model getter) from the
 * dependencies container.
 */
package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.chat.archive.ArchiveConversationsScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

public object ArchiveConversationsScreenDestination : DirectionDestination {

    /**
     * The route takes no arguments, so calling the object just returns itself as the Direction to
     * navigate to.
     */
    public operator fun invoke(): Direction = this

    override val baseRoute: String = "archive_conversations_screen"

    /**
     * There are no argument placeholders, so route and baseRoute are the same string.
     */
    override val route: String = baseRoute

    /**
     * No style is overridden here, so this destination keeps the DirectionDestination default
     * style.
     */
    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        ArchiveConversationsScreen(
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
