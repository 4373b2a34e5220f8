/*
 * Composable lazy-grid item content that draws a SkeletonCell from the list state it stores.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class SwlmSkeletonItem(private val data : SWLMListState): @Composable LazyGridItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyGridItemScope) {
        // Precondition: data must be a PlaceHolderAdmirer, otherwise this cast throws
        // ClassCastException.
        SkeletonCell(data as PlaceHolderAdmirer)
    }
}
