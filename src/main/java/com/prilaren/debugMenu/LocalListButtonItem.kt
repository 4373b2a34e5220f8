/*
 * Wraps one common-component list item so that a lazy list row can draw it as a button.
 */
package com.prilaren.debugMenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prilaren.composables.CommonComponentButtonItem
import com.prilaren.dataobjects.CommonButtonItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem

internal class LocalListButtonItem(private val data: ComposeCommonComponentListItem) {

    @Composable
    fun LazyItemScope.Content() {
        // The cast throws ClassCastException if data is not a CommonButtonItem.
        CommonComponentButtonItem(item = data as CommonButtonItem)
    }
}
