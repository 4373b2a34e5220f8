/*
 * Builds the cells of a lazy vertical grid from a list of states; the grid calls it with its
 * scope. The type of each state picks the cell. Explanations span the whole row. Full and blurred
 * admirers fill one column and open tags and shared traits through the fragment on tap.
 * Placeholders fill one column and have no action. States of any other type add no cell. Admirer
 * cells read the user-id preference each time their content composes, so the setting is not fixed
 * when the grid is built.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier

import com.prilaren.seeWhoLikesMe.BlurredAdmirer
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.PlaceHolderAdmirer
import com.prilaren.seeWhoLikesMe.SWLMBlurredUserCell
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMPlaceHolderCell

internal class ListContent(
    private val listData: List<SWLMListState>,
    private val fragment: SeeWhoLikesMeLockedGridFragment,
) : Function1<LazyGridScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        // Cells are added in list order, so the order of listData is the order the grid shows them
        // in.
        for (item in listData) {
            if (item is ExplanationItem) {
                // The explanation takes up the whole row
                lazyVerticalGrid.item(
                    span = {
                        GridItemSpan(this.maxLineSpan)
                    },
                    content = `ComposableSingletons$SeeWhoLikesMeLockedGridFragmentKt`.lambda_1,
                )
            } else if (item is FullAdmirerItem) {
                val user = item.admirer
                // The key is the admirer's id, or null when there is no admirer, which leaves
                // Compose to key the cell by its position. A stable key is what lets
                // animateItemPlacement animate moves rather than redraw the cell in place.
                lazyVerticalGrid.item(
                    key = user?.id,
                    span = {
                        GridItemSpan(1)
                    },
                    content = {
                        val modifier = Modifier.animateItemPlacement()
                        val userIdsEnabled =
                            fragment.pref.getBoolean("isOnUserIdsInSwipingViewsSwitch", false)
                        SWLMFullAdmirer(
                            modifier = modifier,
                            item = item,
                            onInfoClick = onInfoClick@{
                                // A tap on a cell with no admirer does nothing.
                                val admirer = item.admirer ?: return@onInfoClick
                                fragment.getTagsAndSharedTraits(admirer)
                            },
                            showId = userIdsEnabled,
                        )
                    },
                )
            } else if (item is BlurredAdmirer) {
                // Blurred cells get no key and no placement animation, so they are identified only
                // by their position in the grid.
                lazyVerticalGrid.item(
                    span = {
                        GridItemSpan(1)
                    },
                    content = {
                        val userIdsEnabled =
                            fragment.pref.getBoolean("isOnUserIdsInSwipingViewsSwitch", false)
                        SWLMBlurredUserCell(
                            item = item,
                            onLockClick = onCallback@{
                                // The lock tap calls the same fragment method as a full cell's
                                // info tap, and it is also skipped when there is no admirer.
                                val admirer = item.admirer ?: return@onCallback
                                fragment.getTagsAndSharedTraits(admirer)
                            },
                            showId = userIdsEnabled,
                        )
                    },
                )
            } else if (item is PlaceHolderAdmirer) {
                // Placeholders take no callback and do not read the user-id preference.
                lazyVerticalGrid.item(
                    span = {
                        GridItemSpan(1)
                    },
                    content = {
                        SWLMPlaceHolderCell(item)
                    },
                )
            }
        }
    }
}
