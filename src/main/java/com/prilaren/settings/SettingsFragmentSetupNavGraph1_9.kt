/*
 * Composable body for one navigation destination. Inside an optional trace section, it clears the
 * fragment's wasOnFinalDelete flag and then draws DeleteTakingBreakPreview, using the composer and
 * change flags it is given.
 */
package com.prilaren.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class SettingsFragmentSetupNavGraph1_9(private val fragment: SettingsFragment) :
    Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        with(
            fragment
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1946922442, changed, -1,
                    "com.prilaren.settings.SettingsFragment.SetupNavGraph.<anonymous>.<anonymous> (SettingsFragment.kt:1170)"
                )
            }
            // The flag is cleared before the preview is drawn, so any enter transition that reads
            // it afterwards picks Left rather than Right.
            wasOnFinalDelete = false
            DeleteTakingBreakPreview(composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
