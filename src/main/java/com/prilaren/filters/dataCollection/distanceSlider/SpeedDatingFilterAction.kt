/*
 * Callback that accepts any AppFilters but acts only on SpeedDatingFilters. It stores them in the
 * speed dating view model and then asks the optional bottom sheet view model to reload its
 * filters.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import com.prilaren.dataobjects.AppFilters
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.filters.dataCollection.doubleThumbedSlider.SpeedDatingDoubleThumbedBottomSheetViewModel
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel

/**
 * Handles filter changes for SpeedDatingDoubleThumbedBottomSheet
 */
internal class SpeedDatingFilterAction(
    private val speedDatingViewModel: SpeedDatingViewModel,
    private val speedDatingDoubleThumbedBottomSheetViewModel: SpeedDatingDoubleThumbedBottomSheetViewModel?
) : (AppFilters) -> Unit {
    override fun invoke(newFilters: AppFilters) {
        // The as? cast yields null for other AppFilters subtypes, which makes the whole call a
        // no-op.
        val filters = newFilters as? SpeedDatingFilters
        if (filters != null) {
            val vm = speedDatingViewModel
            val docvm = speedDatingDoubleThumbedBottomSheetViewModel
            vm.filters = filters
            // Runs after setFilters, so the sheet reloads only after the new filters are stored.
            // It is skipped when the sheet view model is null.
            docvm?.getFilters(false)
        }
    }
}
