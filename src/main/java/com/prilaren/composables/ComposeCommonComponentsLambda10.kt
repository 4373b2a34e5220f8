/*
 * Defines a singleton function object that draws CommonComponentHeader for a header using the
 * filters_premium_filters string, marked HeaderOptions.UPGRADE, whenever the composer does not
 * skip it.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.prilaren.R
import com.prilaren.dataobjects.HeaderItem
import com.prilaren.dataobjects.HeaderOptions

internal object ComposeCommonComponentsLambda10 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -943005468, changed, -1,
                    "com.prilaren.composables.ComposableSingletons\$ComposeCommonComponentsKt.lambda-18.<anonymous> (ComposeCommonComponents.kt:784)"
                )
            }
            // The header gets three null arguments, an explicit true and no click handler; it is
            // rebuilt on each run that is not skipped.
            CommonComponentHeader(
                HeaderItem(
                    R.string.filters_premium_filters,
                    null,
                    null,
                    null,
                    true,
                    HeaderOptions.UPGRADE,
                    onClick = null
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
