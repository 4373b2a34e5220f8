/*
 * Defines a singleton function object that draws CommonComponentWarning for a WarningItem whose
 * four arguments are all null, unless the changed mask and composer allow skipping.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.prilaren.dataobjects.WarningItem

internal object ComposeCommonComponentsLambda14 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    851814391, changed, -1,
                    "com.prilaren.composables.ComposableSingletons\$ComposeCommonComponentsKt.lambda-21.<anonymous> (ComposeCommonComponents.kt:809)"
                )
            }
            // The WarningItem is rebuilt on each run that is not skipped, passing null for every
            // field, so the warning gets no content from this call.
            CommonComponentWarning(
                WarningItem(
                    null,
                    null,
                    null,
                    null
                ),
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
