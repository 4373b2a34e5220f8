/*
 * Defines a singleton function object that draws CommonComponentActionItem for the fixed education
 * item reading "Some College", with no click handler, unless the mask and composer allow skipping.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.prilaren.R
import com.prilaren.dataobjects.ActionItem

internal object ComposeCommonComponentsLambda12 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1298283546, changed, -1,
                    "com.prilaren.composables.ComposableSingletons\$ComposeCommonComponentsKt.lambda-2.<anonymous> (ComposeCommonComponents.kt:613)"
                )
            }
            // onClick is passed by name as null while the other four fields are positional, so the
            // item is built with no click action each time it is drawn.
            CommonComponentActionItem(
                ActionItem(
                    R.string.traits_education,
                    null,
                    "Some College",
                    R.drawable.ic_profile_icon_education,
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
