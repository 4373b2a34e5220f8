/*
 * Defines a singleton function object that draws the same profile_family header as its CLEAR
 * counterpart, but with an empty click handler instead of null, unless the mask and composer allow
 * skipping.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.prilaren.R
import com.prilaren.dataobjects.HeaderItem
import com.prilaren.dataobjects.HeaderOptions

internal object ComposeCommonComponentsLambda13 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1825477666, changed, -1,
                    "com.prilaren.composables.ComposableSingletons\$ComposeCommonComponentsKt.lambda-20.<anonymous> (ComposeCommonComponents.kt:801)"
                )
            }
            // onClick = {} gives the header a non-null handler that does nothing, which is the
            // only difference from the header built with onClick = null.
            CommonComponentHeader(
                HeaderItem(
                    R.string.profile_family,
                    null,
                    null,
                    null,
                    headerOptions = HeaderOptions.CLEAR,
                    onClick = {}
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
