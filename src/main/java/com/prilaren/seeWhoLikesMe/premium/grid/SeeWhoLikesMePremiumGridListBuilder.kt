/*
 * Fills a lazy grid with one cell per list state, in list order: explanation items span the whole
 * row, while each admirer item takes a single column and shows a profile card wired to the
 * fragment's callbacks.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier

import com.prilaren.seeWhoLikesMe.Explanation
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMFullAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState

/**
 * Implements the LazyGridScope content function, so an instance can be passed where a grid builder
 * lambda is expected.
 */
class SeeWhoLikesMePremiumGridListBuilder(
    private val listData: List<SWLMListState>,
    private val fragment: SeeWhoLikesMePremiumGridFragment,
    private val massDeleteSelected: Boolean
) : Function1<LazyGridScope, Unit> {

    /**
     * The opt-in covers animateItemPlacement, which animates a card as it moves to a new grid
     * position.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override operator fun invoke(lazyGridScope: LazyGridScope) {

        for (state in listData) {

            // The admirer id keys each card so it keeps its identity when the list changes, and a
            // null admirer gives a null key, which falls back to position. Any other state type
            // adds no cell.
            when (state) {

                is ExplanationItem -> lazyGridScope.item(span = { GridItemSpan(maxLineSpan) }) { Explanation(state) }
                is FullAdmirerItem -> lazyGridScope.item(key = state.admirer?.id, span = { GridItemSpan(1) }) {

                    // This is the actual profile card that goes in a list
                    SWLMFullAdmirer(
                        modifier = Modifier.animateItemPlacement(),
                        fullAdmirerItem = state,
                        getTagsAndSharedTraits = { state.admirer?.let { fragment.getTagsAndSharedTraits( it ) } } ,
                        isOnUserIdsInSwipingViewsSwitch = fragment.pref.getBoolean(  "isOnUserIdsInSwipingViewsSwitch", false ),
                        massDeleteSelected = massDeleteSelected,
                        turnOnMassDownSwipe = fragment::turnOnMassDownSwipe,
                        dislike = fragment::dislike
                    )

                }
            }

        }
    }
}
