/*
 * Reads and writes two separate filter sets per user, general Filters and AdmirerFilters, and
 * fetches a filtered admirer count returned as a LikedMeModel.
 */
package com.prilaren.api.apiInterfaces

import com.google.gson.JsonObject
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.LikedMeModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse

interface FiltersApi {
    /**
     * Unlike updateAdmirerFilters, the input is an untyped JsonObject while the result is a typed
     * Filters.
     */
    fun updateFilters(
            userId: String,
            jsonObject: JsonObject
    ): ApiResponse<Filters>

    fun updateAdmirerFilters(
            userId: String,
            admirerFilters: AdmirerFilters
    ): ApiResponse<AdmirerFilters>

    fun getFilters(
            userId: String
    ): ApiResponse<Filters>

    fun getAdmirerFilters(
            userId: String
    ): ApiResponse<AdmirerFilters>

    fun getFilteredAdmirerCount(
            userId: String
    ): ApiResponse<LikedMeModel>
}
