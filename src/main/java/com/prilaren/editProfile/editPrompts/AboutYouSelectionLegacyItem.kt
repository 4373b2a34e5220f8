/*
 * Wraps one AboutYouItem and the replacing flag into lazy-item content that draws the legacy
 * selection cell.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class AboutYouSelectionLegacyItem(
    private val data: AboutYouItem,
    private val isReplacing: Boolean
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        AboutYouSelectionCellLegacy(data, isReplacing)
    }
}
