/*
 * Emits one lazy-column item for each AboutYouItem listed under the selected category key. Every
 * cell is drawn with the same isReplacing flag.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.foundation.lazy.LazyListScope

class AboutYouSelectionColumnBuilder(
    private val map: Map<String, List<AboutYouItem>>,
    private val selectedCategoryTitle: String,
    private val isReplacing: Boolean
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // A title that is not a key in the map yields an empty column.
        map[selectedCategoryTitle]?.let { list ->
            list.forEach {
                lazyColumn.item {
                    AboutYouSelectionCell(
                        item = it,
                        isReplacing
                    )
                }
            }
        }
    }
}
