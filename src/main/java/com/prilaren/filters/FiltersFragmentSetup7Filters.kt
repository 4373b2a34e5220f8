/*
 * Runs when the filters change, but ignores the AppFilters value it receives. It marks the
 * fragment as edited, asks both view models to reload their filters, and then sets shouldGetList.
 */
package com.prilaren.filters

import com.prilaren.dataobjects.AppFilters

/**
 * Marks the filters as edited and refreshes the filters and list of both view models.
 */
internal class FiltersFragmentSetup7Filters(
    private val fragment: FiltersFragment,
) : (AppFilters) -> Unit {
    override fun invoke(it: AppFilters) {
        fragment.edited = true
        fragment.speedDatingDoubleThumbedBottomSheetViewModel.getFilters(false)
        fragment.speedDatingViewModel.getFilters()
        fragment.speedDatingViewModel.shouldGetList = true
    }
}
