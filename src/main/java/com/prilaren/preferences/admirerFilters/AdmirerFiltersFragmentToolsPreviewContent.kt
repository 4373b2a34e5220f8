/*
 * Composable body that renders the fragment's Screen from a fixed state: the list from
 * constructToolsList, both sheet flags false and no collected data. It reads no view-model state.
 */
package com.prilaren.preferences.admirerFilters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class AdmirerFiltersFragmentToolsPreviewContent(
    private val fragment: AdmirerFiltersFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        composerChangedValue: Int,
    ) {
        // Skips the group when the changed flags and the composer allow it. The trace start and
        // end wrap the Screen call only while tracing is active.
        if ((composerChangedValue and 0x0000000b) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-534183078, composerChangedValue, -1, "com.prilaren.preferences.admirerFilters.AdmirerFiltersFragment.ToolsPreview.<anonymous>.<anonymous> (AdmirerFiltersFragment.kt:144)")
            }
            fragment.Screen(
                fragment.constructToolsList(),
                false,
                false,
                null,
                composer,
                // Compose $changed flags for the Screen call
                36280,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
