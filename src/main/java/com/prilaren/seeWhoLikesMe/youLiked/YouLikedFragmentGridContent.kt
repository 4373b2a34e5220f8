/*
 * Turns a prepared list of entries into the cells of a lazy grid, and is passed in as the grid's
 * content block. Explanation entries fill a whole row, and admirer entries each take one cell.
 * Each admirer cell is drawn by SWLMFullAdmirer, and its callbacks lead back into the fragment:
 * opening the action sheet, starting mass swipe-down, and disliking. The mass-delete flag and the
 * notes-and-boosts list are the same for every cell.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier

import com.prilaren.R
import com.prilaren.dataobjects.Comment
import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState

class YouLikedFragmentGridContent(
    private val listData: List<SWLMListState>,
    private val youLikedFragment: YouLikedFragment,
    private val massDeleteSelected: Boolean,
    private val fullListOfNotesAndBoosts: List<Comment>
) : LazyGridScope.() -> Unit {

    override fun invoke(admirersGrid: LazyGridScope) {

        // Entries are added in list order. An entry that is neither explanation nor admirer adds
        // no grid item.
        listData.forEach { listArticle ->
            when (listArticle) {
                is ExplanationItem -> admirersGrid.item(span = { GridItemSpan(maxLineSpan) }) {
                    Explanation(listArticle, R.string.actions_give_feedback)
                }
                is FullAdmirerItem -> {
                    val userForItem = listArticle.admirer
                    // The admirer id keys the cell. A null admirer or id leaves the item without a
                    // key.
                    admirersGrid.item(key = userForItem?.id, span = { GridItemSpan(1) }) {
                        // Placement animation only takes effect when the item has a key.
                        val modifier = Modifier.animateItemPlacement()
                        // This preference is read again each time the cell composes, so a change
                        // shows up on the next recomposition.
                        val isOnUserIdsInSwipingViewsSwitch = youLikedFragment.pref.getBoolean("isOnUserIdsInSwipingViewsSwitch", false)
                        // The action-sheet callback always passes null as its last argument. The
                        // trailing lambda hands the dislike target to the fragment.
                        SWLMFullAdmirer(modifier, listArticle, {}, isOnUserIdsInSwipingViewsSwitch, massDeleteSelected,
                            fullListOfNotesAndBoosts, { pounce, pouncePreviouslyReceived, matchState, userForItemSex ->
                                youLikedFragment.openActionSheet(pounce, pouncePreviouslyReceived, matchState, userForItemSex, null) }
                            , youLikedFragment::turnOnMassDownSwipe) {
                                youLikedFragment.dislike(it) }

                    }
                }
            }
        }
    }
}
