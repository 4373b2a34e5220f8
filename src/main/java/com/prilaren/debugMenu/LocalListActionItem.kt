/*
 * Wraps one common-component list item so that a lazy list row can draw it as an action item.
 */
package com.prilaren.debugMenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prilaren.composables.CommonComponentActionItem
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem

internal class LocalListActionItem(private val data: ComposeCommonComponentListItem) {

    @Composable
    fun LazyItemScope.Content() {
        // The cast throws ClassCastException if data is not an ActionItem.
        CommonComponentActionItem(item = data as ActionItem)
    }
}
