/*
 * Keeps the latest filters, admirer filters and admirer count in memory, one CacheBox each. An
 * empty box carries a lambda returning true, and a box built by an update holds the value with a
 * lambda returning false. Calling clear returns all three to the empty form.
 */
package com.prilaren.api

import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.Filters
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.models.LikedMeModel
import javax.inject.Inject

class FiltersMemoryCache @Inject constructor() : FiltersCache {
    /**
     * Each field starts as an empty box whose lambda returns true, until its update method runs.
     */
    private var filtersCache = CacheBox<Filters> { true }
    private var admirersFiltersCache = CacheBox<AdmirerFilters> { true }
    private var filteredAdmirerCountCache = CacheBox<LikedMeModel> { true }
    override fun getFilters(): CacheBox<Filters> = filtersCache
    override fun updateFilters(filters: Filters) {
        // The box is replaced, not changed in place, so a box that getFilters returned earlier
        // still holds the earlier value.
        filtersCache = CacheBox(filters) { false }
    }

    override fun getAdmirerFilters(): CacheBox<AdmirerFilters> = admirersFiltersCache
    override fun updateAdmirerFilters(filters: AdmirerFilters) {
        admirersFiltersCache = CacheBox(filters) { false }
    }

    override fun getFilteredAdmirerCount(): CacheBox<LikedMeModel> = filteredAdmirerCountCache
    override fun updateFilteredAdmirerCount(model: LikedMeModel) {
        filteredAdmirerCountCache = CacheBox(model) { false }
    }

    /**
     * Resets all three boxes together, so no value outlives a clear.
     */
    override fun clear() {
        filtersCache = CacheBox { true }
        admirersFiltersCache = CacheBox { true }
        filteredAdmirerCountCache = CacheBox { true }
    }
}
