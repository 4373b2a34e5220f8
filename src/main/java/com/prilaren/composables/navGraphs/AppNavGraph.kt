/*
 * Declares a navigation graph: destinations annotated with it join it, and start = true marks its
 * start.
 */
package com.prilaren.composables.navGraphs

import com.ramcosta.composedestinations.annotation.NavGraph

@NavGraph
annotation class AppNavGraph(val start: Boolean = false)
