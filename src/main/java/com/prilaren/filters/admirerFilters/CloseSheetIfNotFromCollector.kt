/*
 * Suspend action that closes the fragment's bottom sheet unless the show flag came from the data
 * collector.
 */
package com.prilaren.filters.admirerFilters

class CloseSheetIfNotFromCollector(
    private val showBottomSheetFromDataCollector: Boolean,
    private val fragment: AdmirerFiltersFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (showBottomSheetFromDataCollector.not()) {
            fragment.closeBottomSheet()
        }
    }
}
