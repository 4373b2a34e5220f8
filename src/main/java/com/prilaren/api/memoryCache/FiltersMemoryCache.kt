/*
 * Holds the latest filters, admirer filters and filtered-admirer count in memory, each as one
 * CacheBox field that callers read and replace whole. Each field starts as an empty box whose
 * check returns true, and clear() resets it to one. An update swaps in a new box that holds the
 * value and whose check returns false, so readers can tell stored values from empty ones.
 */
package com.prilaren.api.memoryCache

import com.prilaren.api.cache.FiltersCache
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.LikedMeModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import javax.inject.Inject

class FiltersMemoryCache @Inject constructor() : FiltersCache {

    private var filtersCache: CacheBox<Filters> = CacheBox(null) { true }
    private var admirersFiltersCache: CacheBox<AdmirerFilters> = CacheBox(null) { true }
    private  var filteredAdmirerCountCache : CacheBox<LikedMeModel> = CacheBox(null) { true }

    override fun getFilters(): CacheBox<Filters> {
        return filtersCache
    }

    override fun updateFilters(filters: Filters) {
        // Replaces the box rather than changing it, so a box a caller has already fetched keeps
        // its old contents.
        filtersCache = CacheBox(filters) { false }
    }

    override fun getAdmirerFilters(): CacheBox<AdmirerFilters> {
        return admirersFiltersCache
    }

    override fun updateAdmirerFilters(filters: AdmirerFilters) {
        admirersFiltersCache = CacheBox(filters) { false }
    }

    override fun getFilteredAdmirerCount(): CacheBox<LikedMeModel> {
        return filteredAdmirerCountCache
    }

    override fun updateFilteredAdmirerCount(model: LikedMeModel) {
        filteredAdmirerCountCache = CacheBox(model){ false }
    }

    override fun clear() {
        filtersCache = CacheBox(null) { true }
        admirersFiltersCache = CacheBox(null){true}
        filteredAdmirerCountCache = CacheBox(null) { true }
    }
}
