/*
 * Emits one horizontal lazy-list item per category key in the map. Each item's title comes from
 * the string resource named by that key, and the item is marked selected when its position equals
 * selectedCategoryIndex. Tapping a category sends both its position and its key through setIndex
 * and setTitle.
 */
package com.prilaren.editProfile.editPrompts

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId

class AboutYouSelectionRowBuilder(
    private val map: Map<String, List<AboutYouItem>>?,
    private val context: Context,
    private val selectedCategoryIndex: Int,
    private val setIndex: (Int) -> Unit,
    private val setTitle: (String) -> Unit
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // A null map emits nothing. The index counts positions in the key set, so with keys a, b,
        // c where b has no resource, c still gets index 2.
        map?.keys?.iterator()?.withIndex()?.forEach {
            val title = it.value
            val index = it.index

            getStringId(context, title).let { titleId ->
                // Categories without a string resource are skipped but still count towards the index
                if (titleId != 0) {
                    lazyRow.item {
                        // The click lambda is remembered against both callbacks, the index and the
                        // title, so it is rebuilt only when one of them changes.
                        PromptCategory(
                            isSelected = selectedCategoryIndex == index,
                            title = stringResource(id = titleId),
                            onClickCompletion = remember(setIndex, index, setTitle, title) {
                                {
                                    setIndex(index)
                                    setTitle(title)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
