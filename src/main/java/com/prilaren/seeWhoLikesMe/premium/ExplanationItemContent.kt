/*
 * Holds a grid item composable that renders an Explanation; data must be an ExplanationItem, or
 * the cast throws ClassCastException when the item composes.
 */
package com.prilaren.seeWhoLikesMe.premium

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.SWLMListState

/**
 * A [LazyGridItemScope] provider for [Explanation] item content.
 */
internal class ExplanationItemContent(
    private val data: SWLMListState
) {
    val composable: @Composable LazyGridItemScope.() -> Unit = {
        Explanation(item = data as ExplanationItem)
    }
}
