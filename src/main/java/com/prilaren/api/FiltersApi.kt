/*
 * Declares blocking filter operations for one user, each returning an ApiResponse wrapper.
 * FiltersNetworkModule binds this interface to FiltersRetrofitApi.
 */
package com.prilaren.api

import com.google.gson.JsonObject
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.Filters
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.models.LikedMeModel

interface FiltersApi {
    fun getFilters(userId: String): ApiResponse<Filters>
    /**
     * Takes a raw JsonObject, matching the PATCH body of IFiltersApi.updateFilters, so the request
     * carries only the fields the caller put in it.
     */
    fun updateFilters(userId: String, jsonObject: JsonObject): ApiResponse<Filters>
    fun getAdmirerFilters(userId: String): ApiResponse<AdmirerFilters>
    fun updateAdmirerFilters(userId: String, admirerFilters: AdmirerFilters): ApiResponse<AdmirerFilters>
    fun getFilteredAdmirerCount(userId: String): ApiResponse<LikedMeModel>
}
