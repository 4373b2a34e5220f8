/*
 * Wraps one common-component list item so that a lazy list row can draw it as an additional-info
 * block.
 */
package com.prilaren.debugMenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prilaren.composables.CommonComponentAdditionalInfo
import com.prilaren.dataobjects.AdditionInfoItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem

internal class LocalListAdditionInfoItem(private val data: ComposeCommonComponentListItem) {

    @Composable
    fun LazyItemScope.Content() {
        // The cast throws ClassCastException if data is not an AdditionInfoItem.
        CommonComponentAdditionalInfo(item = data as AdditionInfoItem)
    }
}
