/*
 * Serves as the callback ClearFiltersAction passes to clearFilters: it re-reads filters on the
 * shared view model, reloads the list, then makes both admirer slider sheets reload their filter
 * values, in that order.
 */
package com.prilaren.seeWhoLikesMe.locked

import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

internal class ClearFiltersCallback(
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val vm: SeeWhoLikesMeLockedViewModel,
    private val admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel,
    private val admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel
) : () -> Unit {
    override fun invoke() {
        seeWhoLikesMeViewModel.getFilters(false)
        // Passes false here, whereas ReloadListAction passes true as the same first argument.
        reloadList(false, vm, seeWhoLikesMeViewModel)

        admirerDistanceSliderBottomSheetViewModel.loadAdmirerFilters()
        admirerDoubleThumbedBottomSheetViewModel.getFilters()
    }
}
