/*
 * Wraps one common-component list item so that a lazy list row can draw it as an empty row.
 */
package com.prilaren.debugMenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prilaren.composables.CommonComponentEmptyRow
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.EmptyItem

internal class LocalListEmptyItem(private val data: ComposeCommonComponentListItem) {

    @Composable
    fun LazyItemScope.Content() {
        // The cast throws ClassCastException if data is not an EmptyItem.
        CommonComponentEmptyRow(item = data as EmptyItem)
    }
}
