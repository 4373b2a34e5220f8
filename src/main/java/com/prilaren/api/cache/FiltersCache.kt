/*
 * Defines a cache contract for three separately stored values: the search filters, the admirer
 * filters, and a LikedMeModel holding the filtered admirer count. Each value has its own update
 * method and getter.
 */
package com.prilaren.api.cache

import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.LikedMeModel
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox

interface FiltersCache: Cache {
    fun updateFilters(filters: Filters)
    fun getFilters(): CacheBox<Filters>
    fun updateFilteredAdmirerCount(model: LikedMeModel)
    fun getFilteredAdmirerCount(): CacheBox<LikedMeModel>
    fun updateAdmirerFilters(filters: AdmirerFilters)
    /**
     * Unlike the other two getters, this one promises a non-null CacheBox.
     */
    fun getAdmirerFilters(): CacheBox<AdmirerFilters>
}
