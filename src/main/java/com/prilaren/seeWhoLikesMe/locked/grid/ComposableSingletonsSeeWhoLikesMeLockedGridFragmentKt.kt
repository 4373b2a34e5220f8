/*
 * Holds two stored composable lambdas for lazy grid items, each rendering one Explanation built
 * from a TitleSubtitleItem given false and a null second argument.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem

object `ComposableSingletons$SeeWhoLikesMeLockedGridFragmentKt` {
    internal val lambda_1: @Composable LazyGridItemScope.() -> Unit = {
        Explanation(ExplanationItem(TitleSubtitleItem(false), null))
    }

    /**
     * Same content as lambda_1, but a separate lambda instance.
     */
    internal val lambda_2: @Composable LazyGridItemScope.() -> Unit = {
        Explanation(ExplanationItem(TitleSubtitleItem(false), null))
    }
}
