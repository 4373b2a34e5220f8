/*
 * Wraps one common-component list item so that a lazy list row can draw it as a text bubble.
 */
package com.prilaren.debugMenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prilaren.composables.CommonComponentTextBubble
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.EditTextItem

internal class LocalListEditTextItem(private val data: ComposeCommonComponentListItem) {

    @Composable
    fun LazyItemScope.Content() {
        // The cast throws ClassCastException if data is not an EditTextItem.
        CommonComponentTextBubble(item = data as EditTextItem)
    }
}
