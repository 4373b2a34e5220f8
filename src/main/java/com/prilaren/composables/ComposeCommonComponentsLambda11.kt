/*
 * Defines a singleton function object that draws CommonComponentHeader for a header using the
 * profile_family string with HeaderOptions.CLEAR and no click handler, unless the changed mask and
 * composer allow skipping.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.prilaren.R
import com.prilaren.dataobjects.HeaderItem
import com.prilaren.dataobjects.HeaderOptions

internal object ComposeCommonComponentsLambda11 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1215063753, changed, -1,
                    "com.prilaren.composables.ComposableSingletons\$ComposeCommonComponentsKt.lambda-19.<anonymous> (ComposeCommonComponents.kt:792)"
                )
            }
            // After the four positional arguments, only headerOptions and onClick are named, so
            // any HeaderItem parameters between them take their defaults.
            CommonComponentHeader(
                HeaderItem(
                    R.string.profile_family,
                    null,
                    null,
                    null,
                    headerOptions = HeaderOptions.CLEAR,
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
