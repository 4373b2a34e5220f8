/*
 * Provides one composable lambda taking a RowScope, a Composer and a changed mask that puts no
 * content into the row; apart from the skip check it only opens and closes a trace section.
 */
package com.prilaren.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object `ComposableSingletons$CenterTopAppBarKt` {
    /**
     * The mask is tested with 0x51: changed = 16 gives 16, so it skips while the composer is
     * skipping; changed = 17 gives 17, so the body runs.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1278172534,
        false,
        { rowScope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1278172534, changed, -1,
                        "com.prilaren.composables.ComposableSingletons\$CenterTopAppBarKt.lambda-1.<anonymous> (CenterTopAppBar.kt:30)"
                    )
                }

                // EMPTY

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

}
