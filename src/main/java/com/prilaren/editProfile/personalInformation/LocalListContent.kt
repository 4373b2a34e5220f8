/*
 * Turns a flat list of item descriptors into rows of a lazy column. An instance is called with a
 * LazyListScope, walks the list in order and adds one item per element. The composable for each
 * row is chosen by the element's runtime type, and an element that matches none of these types
 * adds no row.
 */
package com.prilaren.editProfile.personalInformation

import androidx.compose.foundation.lazy.LazyListScope
import com.prilaren.composables.CommonComponentActionItem
import com.prilaren.composables.CommonComponentDivider
import com.prilaren.composables.CommonComponentEmptyRow
import com.prilaren.composables.CommonComponentHeader
import com.prilaren.composables.CommonComponentTextBubble
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.DividerItem
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.EmptyItem
import com.prilaren.dataobjects.HeaderItem

/**
 * Mapping of common composable to item types
 */
class LocalListContent(private val list : List<ComposeCommonComponentListItem>): (LazyListScope) -> Unit {

    /**
     * Items are added without keys, so each row is identified by its position, and calling this
     * twice on the same scope adds every row twice.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        for(listItem in list) {
            when(listItem) {
                is ActionItem -> {
                    // The captured element is passed unchanged to the matching common composable,
                    // so whatever the element holds decides how the row looks.
                    lazyColumn.item {
                        CommonComponentActionItem(listItem)
                   }
                }
                is HeaderItem -> {
                    lazyColumn.item {
                        CommonComponentHeader(listItem)
                    }
                }
                is DividerItem -> {
                    lazyColumn.item {
                        CommonComponentDivider(listItem)
                    }
                }
                is EmptyItem -> {
                    lazyColumn.item {
                        CommonComponentEmptyRow(listItem)
                    }
                }
                is EditTextItem -> {
                    lazyColumn.item {
                        CommonComponentTextBubble(listItem)
                    }
                }
            }
        }
    }
}
