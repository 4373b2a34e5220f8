/*
 * Wraps one common-component list item so that a lazy list row can draw it as a divider.
 */
package com.prilaren.debugMenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prilaren.composables.CommonComponentDivider
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.DividerItem

internal class LocalListDividerItem(private val data: ComposeCommonComponentListItem) {

    @Composable
    fun LazyItemScope.Content() {
        // The cast throws ClassCastException if data is not a DividerItem.
        CommonComponentDivider(item = data as DividerItem)
    }
}
