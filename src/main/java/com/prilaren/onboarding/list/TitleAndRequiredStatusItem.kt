/*
 * Renders one lazy-list item that shows the title and required status of the held profile screen.
 * The list calls invoke with its item scope, the composer and a change mask. The item then either
 * emits TitleAndRequiredStatus or tells the composer to keep its previous output. When tracing is
 * on, the work is bracketed by trace start and end events.
 */
package com.prilaren.onboarding.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.newOnboardingV2.TitleAndRequiredStatus

internal class TitleAndRequiredStatusItem(
    private val screen: ProfileScreen,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x51) != 16 || !composer.skipping) {
            // The start and end events must pair up, so both are guarded by the same
            // isTraceInProgress check around the composable call.
            if (isTraceInProgress()) {
                traceEventStart(
                    -524554310,
                    changed,
                    -1,
                    "com.prilaren.onboarding.list.LocalList.<anonymous>.<anonymous> (SelectableListScreen.kt:177)",
                )
            }
            // The item scope is not passed on, so the composable receives only the stored screen,
            // the composer and fixed flag arguments.
            TitleAndRequiredStatus(null, screen, composer, 64, 1)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
