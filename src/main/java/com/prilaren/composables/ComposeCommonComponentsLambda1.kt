/*
 * Defines a singleton function object that, given a Composer and a changed mask, draws
 * CommonComponentIconTitleAndSubtitle for a fixed education item reading "Some College", unless
 * the mask and composer allow skipping.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp
import com.prilaren.R
import com.prilaren.dataobjects.ActionItem

internal object ComposeCommonComponentsLambda1 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Both conditions are required: changed = 0 masks to 0, so the item is drawn even when the
        // composer could skip.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    401713651, changed, -1,
                    "com.prilaren.composables.ComposableSingletons\$ComposeCommonComponentsKt.lambda-1.<anonymous> (ComposeCommonComponents.kt:605)"
                )
            }
            // The ActionItem is built anew on each run; the call also passes a null second
            // argument and a zero Dp.
            CommonComponentIconTitleAndSubtitle(
                ActionItem(
                    R.string.traits_education,
                    null,
                    "Some College",
                    R.drawable.ic_profile_icon_education
                ),
                null, Dp(0.0f), composer, 0, 6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
