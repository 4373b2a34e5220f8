/*
 * Packages a clear-filters request as a no-argument function: invoking it asks the locked view
 * model to clear filters for the shared SeeWhoLikesMeViewModel, passing along a
 * ClearFiltersCallback built from the same view models. The two slider view models are held only
 * to hand on to that callback.
 */
package com.prilaren.seeWhoLikesMe.locked

import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

internal class ClearFiltersAction(
    private val vm: SeeWhoLikesMeLockedViewModel,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel,
    private val admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel
) : () -> Unit {
    override fun invoke() {
        vm.clearFilters(
            seeWhoLikesMeViewModel,
            ClearFiltersCallback(
                seeWhoLikesMeViewModel,
                vm,
                admirerDistanceSliderBottomSheetViewModel,
                admirerDoubleThumbedBottomSheetViewModel
            )
        )
    }
}
