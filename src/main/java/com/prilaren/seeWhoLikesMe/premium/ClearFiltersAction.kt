/*
 * Gives the screen a no-argument callback that asks the view model to clear filters. It passes
 * along the SeeWhoLikesMeViewModel and a FilterReloadAction built from the same view models and
 * context.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context

import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

class ClearFiltersAction (
    private val vm: SeeWhoLikesMePremiumViewModel,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val context: Context,
    private val admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel,
    private val admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel
) : () -> Unit {
    override fun invoke() {
        // A new FilterReloadAction is built on every invocation from the dependencies captured in
        // the constructor, so each call gets its own instance.
        vm.clearFilters(
            seeWhoLikesMeViewModel,
            FilterReloadAction(
                seeWhoLikesMeViewModel,
                vm,
                context,
                admirerDistanceSliderBottomSheetViewModel,
                admirerDoubleThumbedBottomSheetViewModel
            )
        )
    }
}
