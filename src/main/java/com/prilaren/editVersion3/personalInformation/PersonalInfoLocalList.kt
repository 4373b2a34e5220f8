/*
 * Turns a list of common component items into lazy column rows. Calling the object with a
 * LazyListScope walks the list in order and adds one row per item, choosing the composable by the
 * item's type.
 */
package com.prilaren.editVersion3.personalInformation

import androidx.compose.foundation.lazy.LazyListScope
import com.prilaren.composables.CommonComponentActionItem
import com.prilaren.composables.CommonComponentEmptyRow
import com.prilaren.composables.CommonComponentHeader
import com.prilaren.composables.CommonComponentDivider
import com.prilaren.composables.CommonComponentTextBubble
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.DividerItem
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.EmptyItem
import com.prilaren.dataobjects.HeaderItem

/**
 * Implements a function type, so an instance can be passed where a LazyListScope content lambda is
 * expected.
 */
class PersonalInfoLocalList(private val list: List<ComposeCommonComponentListItem>) :
    (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        for (item in list) {
            // An item of any type other than these five matches no branch and adds no row, because
            // this when is a statement.
            when (item) {
                is ActionItem -> lazyColumn.item {
                    CommonComponentActionItem(item = item)
                }

                is HeaderItem -> lazyColumn.item {
                    CommonComponentHeader(item = item)
                }

                is DividerItem -> lazyColumn.item {
                    CommonComponentDivider(item = item)
                }

                is EmptyItem -> lazyColumn.item {
                    CommonComponentEmptyRow(item = item)
                }

                is EditTextItem -> lazyColumn.item {
                    CommonComponentTextBubble(item = item)
                }
            }
        }
    }
}
