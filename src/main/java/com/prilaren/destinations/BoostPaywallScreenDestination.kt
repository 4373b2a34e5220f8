/*
 * Registers the boost paywall as a bottom-sheet navigation destination with one screen argument.
 * Callers build a Direction through invoke, which serializes the screen into the route query.
 * Navigation then rebuilds NavArgs through argsFrom, from a Bundle or a SavedStateHandle, and
 * Content renders BoostPaywallScreen from those args plus callbacks taken from the dependency
 * container. The name "screen" must match in the route, the arguments and both argsFrom calls.
 * BoostScreen.PAYWALL is the default in five places that must agree: the invoke parameter, the
 * navArgument, both argsFrom fallbacks and NavArgs.
 */
package com.prilaren.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.prilaren.boost.paywall.BoostPaywallScreen
import com.prilaren.dataobjects.BoostScreen
import com.prilaren.navtype.boostScreenNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

/**
 * Takes the screen to show as an optional navigation argument; without one it shows BoostScreen.PAYWALL.
 */
object BoostPaywallScreenDestination : TypedDestination<BoostPaywallScreenDestination.NavArgs> {

    /**
     * Delegates to the operator invoke, so a NavArgs value and a bare screen build the same route.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(screen)
    }

    operator fun invoke(screen: BoostScreen = BoostScreen.PAYWALL): Direction {
        return Direction(route = "$baseRoute?screen=${boostScreenNavType.serializeValue(screen)}")
    }

    override val baseRoute: String = "boost_paywall_screen"

    /**
     * A query argument may be left out of a route, and the navArgument default below then fills it
     * in.
     */
    override val route: String = "$baseRoute?screen={screen}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("screen") {
            type = boostScreenNavType
            defaultValue = BoostScreen.PAYWALL
        }
    )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependenciesContainer = buildDependencies()
        // Each require() takes its type from the BoostPaywallScreen parameter it fills, so the
        // container must hold a value of each callback's type; a missing one fails when this
        // composes.
        BoostPaywallScreen(
            screen = navArgs.screen,
            onResume = dependenciesContainer.require(),
            onProfileBoostNotReady = dependenciesContainer.require(),
            onPurchase = dependenciesContainer.require(),
            onClose = dependenciesContainer.require()
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            screen = boostScreenNavType.safeGet(bundle, "screen") ?: BoostScreen.PAYWALL
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            screen = boostScreenNavType.get(savedStateHandle, "screen") ?: BoostScreen.PAYWALL
        )
    }

    data class NavArgs(
        val screen: BoostScreen = BoostScreen.PAYWALL
    )
}
