/*
 * Tells whether a standard note is on screen by reading the live LazyListState on every call, so
 * the answer follows scrolling.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable

import com.prilaren.composables.extensions.visibleItems

// True when an item keyed as a standard note is fully visible in the list.
@Stable
internal class ListHasStandardNote(
    private val state: LazyListState
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Keys that are not Strings are skipped by the safe cast, so they count as no match
        // instead of throwing.
        return state.visibleItems(100f).any {
            (it.key as? String)?.contains("standardNote") == true
        }
    }
}
