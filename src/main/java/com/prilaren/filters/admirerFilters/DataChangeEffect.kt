/*
 * Suspend effect that passes non-null collected filters to the fragment's onDataChanged, tagged as
 * coming from the launched effect; null data does nothing.
 */
package com.prilaren.filters.admirerFilters

import com.prilaren.dataobjects.AFilters

class DataChangeEffect(
    private val data: AFilters?,
    private val fragment: AdmirerFiltersFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        data?.let { newData ->
            fragment.onDataChanged(newData, "Launched Effect")
            // Clear the collected data once it has been applied
            fragment.dataCollectionViewModel.addData(null, "LaunchedEffect")
        }
    }
}
