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
        // Each require() is resolved by parameter type and fails at runtime if that type was never
        // added.
        val dependenciesContainer = buildDependencies()
        // The first parameter keeps its default value
        VerifyIdentityScreen(
            verifyIdentityAction = dependenciesContainer.require(),
            fragment = dependenciesContainer.require(),
            showToast = dependenciesContainer.require()
        )
    }
}
