/*
 * Composable content for the tools preview. When the composer cannot skip, it asks the fragment to
 * build its tools list and passes that list to the fragment's Screen with both Boolean flags
 * false, all inside an optional trace section.
 */
package com.prilaren.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class SettingsFragmentToolsPreview1_1(private val fragment: SettingsFragment) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1334764680, changed, -1,
                    "com.prilaren.settings.SettingsFragment.ToolsPreview.<anonymous>.<anonymous> (SettingsFragment.kt:167)"
                )
            }
            // The list is built again on every recomposition that is not skipped, because nothing
            // here keeps it between calls.
            val list = fragment.constructToolsList()
            fragment.Screen(list, false, false, composer, 4536)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
