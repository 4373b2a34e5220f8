package com.prilaren.composables.navGraphs

import com.ramcosta.composedestinations.annotation.NavGraph

/**
 * Marks the main screen's bottom-sheet graph (the boost screens); set start = true on the one
 * destination that should open the graph.
 */
@NavGraph
annotation class MainBottomSheetNavGraph(val start: Boolean = false)
