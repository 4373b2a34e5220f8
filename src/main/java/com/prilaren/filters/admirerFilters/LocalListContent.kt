/*
 * Builds lazy list content: when invoked with a LazyListScope, it logs every entry and adds one
 * lazy item for each ActionItem.
 */
package com.prilaren.filters.admirerFilters

import androidx.compose.foundation.lazy.LazyListScope
import com.prilaren.composables.CommonComponentActionItem
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import timber.log.Timber

class LocalListContent(
    private val list: List<ComposeCommonComponentListItem>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        list.forEach { data ->
            Timber.d("getAdmirerFiltersBug data $data")
            // Any other entry type matches no branch and is left out of the list without notice.
            when (data) {
                is ActionItem -> {
                    scope.item {
                        CommonComponentActionItem(item = data)
                    }
                }
            }
        }
    }
}
