/*
 * Click action that refreshes everything tied to admirer filters: it reloads the shared filters,
 * reloads the premium admirer list, then has both filter bottom-sheet view models reload their own
 * filter values.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

/**
 * Reloads the admirer filters and the admirer list.
 */
class FilterReloadAction(
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val vm: SeeWhoLikesMePremiumViewModel,
    private val context: Context,
    private val distanceSliderViewModel: AdmirerDistanceSliderBottomSheetViewModel,
    private val doubleThumbedViewModel: AdmirerDoubleThumbedBottomSheetViewModel
) : () -> Unit {
    override fun invoke() {
        seeWhoLikesMeViewModel.getFilters(false)
        vm.reloadList(
            false,
            context = context,
            seeWhoLikesMeViewModel = seeWhoLikesMeViewModel
        )
        // Each slider sheet's view model loads filters on its own, so both are refreshed along
        // with the list.
        distanceSliderViewModel.loadAdmirerFilters()
        doubleThumbedViewModel.getFilters()
    }
}
