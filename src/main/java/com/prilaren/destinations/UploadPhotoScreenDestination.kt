package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object UploadPhotoScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute: String = "upload_photo_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        UploadPhotoScreen(
            getCommitFunction = dependenciesContainer.require(),
            setFragCompletion = dependenciesContainer.require(),
            uploadPhotoFragment = dependenciesContainer.require()
        )
    }
}
