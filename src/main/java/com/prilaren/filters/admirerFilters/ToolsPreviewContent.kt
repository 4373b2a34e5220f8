/*
 * Shows Screen with the fragment's tools list, both sheet flags false and no filters.
 */
package com.prilaren.filters.admirerFilters

import androidx.compose.runtime.Composable

class ToolsPreviewContent(
    private val fragment: AdmirerFiltersFragment
) {
    @Composable
    fun Content() {
        val list = fragment.constructToolsList()
        fragment.Screen(list, false, false, null)
    }
}
