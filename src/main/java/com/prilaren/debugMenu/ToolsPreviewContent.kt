/*
 * Renders the fragment's Screen from constructToolsList(), passing false for the loader-visibility
 * flag.
 */
package com.prilaren.debugMenu

import androidx.compose.runtime.Composable

private class ToolsPreviewContent(private val fragment: DebugMenuFragment) {

    @Composable
    fun Content() {
        fragment.Screen(fragment.constructToolsList(), false)
    }
}
