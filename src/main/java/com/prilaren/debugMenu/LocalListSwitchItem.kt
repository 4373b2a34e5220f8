/*
 * Wraps one common-component list item so that a lazy list row can draw it as a switch.
 */
package com.prilaren.debugMenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prilaren.composables.CommonComponentSwitchItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.SwitchItem

internal class LocalListSwitchItem(private val data: ComposeCommonComponentListItem) {

    @Composable
    fun LazyItemScope.Content() {
        // The cast throws ClassCastException if data is not a SwitchItem.
        CommonComponentSwitchItem(item = data as SwitchItem)
    }
}
