/*
 * Turns a list of items into lazy-list entries. Each ActionItem adds one entry, which
 * CommonComponentActionItem draws, and items of any other type add nothing.
 */
package com.prilaren.preferences.admirerFilters

import androidx.compose.foundation.lazy.LazyListScope
import com.prilaren.composables.CommonComponentActionItem
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem

internal class AdmirerFiltersFragmentLocalList(
    private val list: List<ComposeCommonComponentListItem>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Entries are added in the list's order, and an empty list adds no entries.
        list.forEach { listItem ->
            when (listItem) {
                is ActionItem -> {
                    lazyListScope.item {
                        CommonComponentActionItem(listItem)
                    }
                }
            }
        }
    }
}
