package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.videoCall.compose.VidChatPermissionScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

object VidChatPermissionScreenDestination : DirectionDestination {

    override val baseRoute: String = "vid_chat_permission_screen"

    override val route: String = baseRoute

    /**
     * Shown as a bottom sheet, so the navigation host must support bottom-sheet destinations.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        VidChatPermissionScreen(
            getCommitFunction = dependenciesContainer.require(),
            setFragCompletion = dependenciesContainer.require(),
            permissionFragment = dependenciesContainer.require()
        )
    }
}
