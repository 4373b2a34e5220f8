/*
 * Closes the bottom sheet only when the data collector did not open it.
 */
package com.prilaren.preferences.admirerFilters

internal suspend fun AdmirerFiltersFragment.closeSheetUnlessShownFromDataCollector(showBottomSheetFromDataCollector: Boolean) {
    if (!showBottomSheetFromDataCollector) {
        closeBottomSheet()
    }
}
