/*
 * Callback that reports the current distance filter choice to analytics, passes it to the data
 * collector as DistancePrefData, and then hides the bottom sheet. All values are read from the
 * shared Filters object when the callback runs, not when it is built.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import com.prilaren.dataobjects.DistancePrefData
import com.prilaren.filters.FiltersViewModelInterface
import com.prilaren.filters.dataCollection.dataCollector.FiltersDataCollector
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

/**
 * Handles search filters changed and closing the bottom sheet
 */
internal class SearchFiltersAction(
    private val filters: FiltersViewModelInterface.Filters,
    private val dataCollectingViewModel: FiltersDataCollector
) : () -> Unit {
    override fun invoke() {
        // Country search takes precedence: if both flags are true, only search_by_country is
        // tracked. Null flags count as false, and plain radius search tracks nothing.
        if (filters.searchByCountry == true) {
            Analytics.track("search_by_country", AnalyticsTrackerSelector.FIREBASE)
        } else if (filters.distanceOff == true) {
            Analytics.track("search_by_world", AnalyticsTrackerSelector.FIREBASE)
        }

        dataCollectingViewModel.onDataChanged(
            DistancePrefData(
                filters.searchRange,
                filters.searchByCountry,
                filters.distanceOff
            ),
            "DistanceSliderBottomSheet.LaunchedEffect"
        )

        // Runs after onDataChanged, so the sheet is hidden only once the new preference has been
        // passed on.
        dataCollectingViewModel.addShowBottomSheet(false)
    }
}
