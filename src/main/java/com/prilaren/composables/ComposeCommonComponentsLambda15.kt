/*
 * Defines a singleton function object that draws CommonComponentAdditionalInfo for an
 * AdditionInfoItem built from four null arguments, unless the changed mask and composer allow
 * skipping.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.prilaren.dataobjects.AdditionInfoItem

internal object ComposeCommonComponentsLambda15 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1945417102, changed, -1,
                    "com.prilaren.composables.ComposableSingletons\$ComposeCommonComponentsKt.lambda-22.<anonymous> (ComposeCommonComponents.kt:817)"
                )
            }
            // Every AdditionInfoItem argument is null, so CommonComponentAdditionalInfo receives
            // no data from this call beyond the empty item.
            CommonComponentAdditionalInfo(
                AdditionInfoItem(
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
