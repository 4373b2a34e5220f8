/*
 * Holds one navigation graph as a data value, with its destinations indexed by route for lookup.
 */
package com.prilaren

import com.prilaren.destinations.TypedDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = listOf()
) : NavGraphSpec {
    /**
     * Built once at construction; if two destinations share a route, the last one in the list
     * wins.
     */
    override val destinationsByRoute = destinations.associateBy { it.route }
}
