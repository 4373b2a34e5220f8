/*
 * Composable body for one navigation destination that draws the fragment's DeleteHomePreview
 * inside an optional trace section. It receives the animated scope, back-stack entry, composer and
 * change flags and works through the held fragment. Unlike the two destinations that draw the
 * other delete previews, it leaves wasOnFinalDelete unchanged.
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

internal class SettingsFragmentSetupNavGraph1_3(private val fragment: SettingsFragment) :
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
                    -946782078, changed, -1,
                    "com.prilaren.settings.SettingsFragment.SetupNavGraph.<anonymous>.<anonymous> (SettingsFragment.kt:1151)"
                )
            }
            DeleteHomePreview(composer, 8)
            // The end call is guarded by the same check as the start call, so the trace section
            // opens and closes as a pair.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
