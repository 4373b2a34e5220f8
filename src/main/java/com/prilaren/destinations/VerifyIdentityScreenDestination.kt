package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * No navigation arguments, so the route is just the base route and the object itself serves as the
 * Direction.
 */
object VerifyIdentityScreenDestination : DirectionDestination {

    override val baseRoute: String = "verify_identity_screen"

    /**
     * Equal to baseRoute because this destination takes no arguments to encode.
     */
    override val route: String = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        VerifyIdentityScreen(
            getCommitFunction = dependenciesContainer.require(),
            verifyIdentityFragment = dependenciesContainer.require(),
            setFragCompletion = dependenciesContainer.require()
        )
    }
}
