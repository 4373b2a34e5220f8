/*
 * Passes non-null filters to onDataChanged, then clears the collector's data; null does nothing.
 */
package com.prilaren.preferences.admirerFilters

import com.prilaren.dataobjects.AFilters

internal suspend fun AdmirerFiltersFragment.applyScreenFilters(filters: AFilters?) {
    filters?.let {
        onDataChanged(filters)
        dataCollectionViewModel.addData(null)
    }
}
