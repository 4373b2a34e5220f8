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
        val dependenciesContainerBuilder = buildDependencies()
        // Keyed by Function2. The cast cannot check parameter types, so any two-argument lambda
        // passes and a mismatch fails only when it is called.
        val popBackStackLambda =
            dependenciesContainerBuilder.require<Function2<*, *, *>>() as (Any?, Any?) -> Unit
        // Also keyed by class, so the container can hold only one one-argument lambda.
        val navigateToEditProfileScreen =
            dependenciesContainerBuilder.require<Function1<*, *>>() as (Any?) -> Unit
        val uploadPhotoFragment =
            dependenciesContainerBuilder.require<UploadPhotoFragment>() as UploadPhotoFragment

        UploadPhotoScreen(
            popBackStackLambda = popBackStackLambda,
            navigateToEditProfileScreen = navigateToEditProfileScreen,
            uploadPhotoFragment = uploadPhotoFragment
        )
    }
}
