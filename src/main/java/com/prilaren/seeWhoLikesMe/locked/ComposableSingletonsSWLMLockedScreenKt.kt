/*
 * Holds three composable lambdas as fields of one object, so each lambda instance is created once
 * and then reused.
 */
package com.prilaren.seeWhoLikesMe.locked

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem

object `ComposableSingletons$SWLMLockedScreenKt` {
    /**
     * The LazyGridItemScope receiver means this runs only as lazy grid item content; every other
     * TitleSubtitleItem value is left at its default.
     */
    internal val lambda_1: @Composable LazyGridItemScope.() -> Unit = {
        Explanation(ExplanationItem(TitleSubtitleItem(onClickPresent = false), null))
    }

    /**
     * Same content as lambda_1.
     */
    internal val lambda_2: @Composable LazyGridItemScope.() -> Unit = {
        Explanation(ExplanationItem(TitleSubtitleItem(onClickPresent = false), null))
    }

    internal val lambda_3: @Composable () -> Unit = {
        ToolsComposable()
    }
}
