/*
 * Bundles flags, filter and sort state, an optional view model and click callbacks into one
 * NavBarExtender value.
 */
package com.prilaren.composables

import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

/**
 * Every property has a default, with callbacks that do nothing; likedYouSelected alone can change
 * after construction.
 */
data class SWLMExtender(
    val massDownSwipeSelected: Boolean = false,
    val undoEnabled: Boolean = false,
    val filtersEnabled: Boolean = false,
    val filtersOnClick: () -> Unit = {},
    val filteredAdmirerString: String? = null,
    val filtersCount: Int = 0,
    val shimmerEnabled: Boolean = false,
    var likedYouSelected: Boolean = true,
    val sortOnClick: () -> Unit = {},
    val sortOption: AdmirerSortOption = AdmirerSortOption.DISTANCE,
    val viewModel: SeeWhoLikesMeViewModel?= null,
    val onDone: () -> Unit = {},
    val onUndo: () -> Unit = {},
) : NavBarExtender()
