/*
 * Turns a list of common-component items into lazy list rows. Each element, in list order, is
 * matched by its runtime type to a wrapper class, and one item is registered whose content runs
 * that wrapper's Content. Each branch hands a wrapper only the type it casts to, so those casts
 * succeed here.
 */
package com.prilaren.debugMenu

import androidx.compose.foundation.lazy.LazyListScope
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.AdditionInfoItem
import com.prilaren.dataobjects.CommonButtonItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.DividerItem
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.EmptyItem
import com.prilaren.dataobjects.SwitchItem

internal class LocalListBuilder(private val list: List<ComposeCommonComponentListItem>) {

    fun LazyListScope.Content() {
        // No key is given to item, so rows are identified by position. An empty list adds no rows,
        // and an element that matches no branch adds no row.
        list.forEach { item ->
            when(item) {
                is SwitchItem -> {
                    // This is qualified with this@Content because inside forEach the bare name
                    // item refers to the lambda parameter, not to LazyListScope.item.
                    this@Content.item {
                        with(LocalListSwitchItem(data = item)) { Content() }
                    }
                }
                is EditTextItem -> {
                    this@Content.item {
                        with(LocalListEditTextItem(data = item)) { Content() }
                    }
                }
                is CommonButtonItem -> {
                    this@Content.item {
                        with(LocalListButtonItem(data = item)) { Content() }
                    }
                }
                is ActionItem -> {
                    this@Content.item {
                        with(LocalListActionItem(data = item)) { Content() }
                    }
                }
                is DividerItem -> {
                    this@Content.item {
                        with(LocalListDividerItem(data = item)) { Content() }
                    }
                }
                is EmptyItem -> {
                    this@Content.item {
                        with(LocalListEmptyItem(data = item)) { Content() }
                    }
                }
                is AdditionInfoItem -> {
                    this@Content.item {
                        with(LocalListAdditionInfoItem(data = item)) { Content() }
                    }
                }
            }
        }
    }
}
