/*
 * Holds cached copies of a user's filters, admirer filters and filtered admirer count. Each value
 * is read as a CacheBox and replaced whole by its update method, and clear is inherited from
 * Cache.
 */
package com.prilaren.api

import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.Filters
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import com.prilaren.models.LikedMeModel

interface FiltersCache : Cache {
    fun getFilters(): CacheBox<Filters>
    fun updateFilters(filters: Filters)
    fun getAdmirerFilters(): CacheBox<AdmirerFilters>
    fun updateAdmirerFilters(filters: AdmirerFilters)
    fun getFilteredAdmirerCount(): CacheBox<LikedMeModel>
    fun updateFilteredAdmirerCount(model: LikedMeModel)
}
