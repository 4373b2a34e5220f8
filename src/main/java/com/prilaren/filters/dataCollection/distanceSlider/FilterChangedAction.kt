/*
 * Callback run when a filter value changes in a slider sheet. It forwards SpeedDatingFilters to
 * the speed dating view model and refreshes that sheet's view model. It then always refreshes the
 * admirer sheet view model and reports the current distance preference to the data collector.
 * Every dependency except the collector is nullable, so absent view models are skipped.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import com.prilaren.dataobjects.AppFilters
import com.prilaren.dataobjects.DistancePrefData
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.filters.FiltersViewModelInterface
import com.prilaren.filters.dataCollection.dataCollector.FiltersDataCollector
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.filters.dataCollection.doubleThumbedSlider.SpeedDatingDoubleThumbedBottomSheetViewModel
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel

/**
 * Handles filter changes for admirer double thumbed bottom sheet
 */
internal class FilterChangedAction(
    private val admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel?,
    private val dataCollectingViewModel: FiltersDataCollector,
    private val filters: FiltersViewModelInterface.Filters,
    private val speedDatingViewModel: SpeedDatingViewModel?,
    private val speedDatingDoubleThumbedBottomSheetViewModel: SpeedDatingDoubleThumbedBottomSheetViewModel?
) : (AppFilters) -> Unit {
    override fun invoke(newFilters: AppFilters) {
        // Unlike SpeedDatingFilterAction, other filter types do not stop here; they still fall
        // through to the steps below.
        if (newFilters is SpeedDatingFilters) {
            val svm = speedDatingViewModel
            val docvm = speedDatingDoubleThumbedBottomSheetViewModel
            svm?.filters = newFilters
            docvm?.getFilters(false)
        }

        // Called for every filter type, after any speed dating update.
        admirerDoubleThumbedBottomSheetViewModel?.getFilters()

        // The DistancePrefData is built from the shared Filters object, not from newFilters, so it
        // holds whatever distance values that object has at call time.
        dataCollectingViewModel.onDataChanged(
            DistancePrefData(
                filters.searchRange,
                filters.searchByCountry,
                filters.distanceOff
            ),
            "DistanceSliderBottomSheet.onImperialDistanceFilterChanged"
        )
    }
}
