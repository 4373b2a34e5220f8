/*
 * Turns a list of item data objects into lazy list entries, one entry per item, and picks the
 * composable for each entry by the item's runtime type. It is invoked with a LazyListScope and
 * walks the list in order, so the entries appear in the same order as the data. An item whose type
 * matches no branch adds no entry.
 */
package com.prilaren.notificationSettings

import androidx.compose.foundation.lazy.LazyListScope

import com.prilaren.composables.CommonComponentDivider
import com.prilaren.composables.CommonComponentEmptyRow
import com.prilaren.composables.CommonComponentHeader
import com.prilaren.composables.CommonComponentSwitchItem
import com.prilaren.composables.CommonComponentTextBubble
import com.prilaren.composables.CommonComponentWarning
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.DividerItem
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.EmptyItem
import com.prilaren.dataobjects.HeaderItem
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.dataobjects.WarningItem

/**
 * The list is read each time invoke runs, so the list's contents at that moment decide which
 * entries are added.
 */
class LocalListContent(private val list: List<ComposeCommonComponentListItem>): (LazyListScope) -> Unit {
    /**
     * Each item gets its own lazyColumn.item call with no key, so a list of five items gives five
     * entries in the same order.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        list.forEach { item ->
            when (item) {
                is SwitchItem -> {
                    // The matched item is captured in the entry's lambda and is passed to its
                    // composable only when the lazy list composes that entry.
                    lazyColumn.item {
                        CommonComponentSwitchItem(
                            item = item
                        )
                    }
                }
                is DividerItem -> {
                    lazyColumn.item {
                        CommonComponentDivider(
                            item = item
                        )
                    }
                }
                is EditTextItem -> {
                    lazyColumn.item {
                        CommonComponentTextBubble(
                            item = item
                        )
                    }
                }
                is EmptyItem -> {
                    lazyColumn.item {
                        CommonComponentEmptyRow(
                            item = item
                        )
                    }
                }
                is HeaderItem -> {
                    lazyColumn.item {
                        CommonComponentHeader(
                            item = item
                        )
                    }
                }
                is WarningItem -> {
                    lazyColumn.item {
                        CommonComponentWarning(
                            item = item
                        )
                    }
                }
            }
        }
    }
}
