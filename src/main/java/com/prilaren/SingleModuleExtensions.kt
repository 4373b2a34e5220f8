/*
 * Adds extension members on NavController, NavBackStackEntry and Route that call the
 * compose-destinations helpers and cast each result to TypedDestination<*>. The current
 * destination is available as a Flow and, inside composables, as a State. The deprecated overloads
 * that take a NavGraph point callers to the parameterless forms.
 */
package com.prilaren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.prilaren.destinations.TypedDestination
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.startDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each emitted destination is cast; one that is not a TypedDestination ends the flow with a
 * ClassCastException.
 */
val NavController.appCurrentDestinationFlow: Flow<TypedDestination<*>>
    get() = currentDestinationFlow.map { it as TypedDestination<*> }

fun NavBackStackEntry.appDestination(): TypedDestination<*> {
    // The cast is checked at runtime and throws ClassCastException for any other destination type.
    return destination() as TypedDestination<*>
}

@Deprecated(
    message = "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination"),
)
fun NavBackStackEntry.navDestination(navGraph: NavGraph): TypedDestination<*> {
    return destination(navGraph) as TypedDestination<*>
}

@Deprecated(
    message = "Api will be removed! Use `startAppDestination` instead.",
    replaceWith = ReplaceWith("startAppDestination"),
)
val Route.startDestination: TypedDestination<*>
    get() = startDestination as TypedDestination<*>

@Deprecated(
    message = "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination"),
)
fun NavBackStackEntry.appDestination(navGraph: NavGraph): TypedDestination<*> {
    return destination(navGraph) as TypedDestination<*>
}

@Composable
fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> {
    // The State holds null until the flow emits, which is why its type is nullable; each later
    // destination change updates it and recomposes its readers.
    return appCurrentDestinationFlow.collectAsState(null)
}

/**
 * The route's start destination is cast, and this throws if it is not a TypedDestination.
 */
val Route.startAppDestination: TypedDestination<*>
    get() = startDestination as TypedDestination<*>
