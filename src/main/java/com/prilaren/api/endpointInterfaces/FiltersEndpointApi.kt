/*
 * Declares Retrofit calls for the user's search filters and admirer filters, each read with GET
 * and changed with PATCH, plus a count of admirers matching those filters. The interface is nested
 * in an otherwise empty class, so callers refer to it as FiltersEndpointApi.IFiltersApi.
 */
package com.prilaren.api.endpointInterfaces

import com.google.gson.JsonObject
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.LikedMeModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

class FiltersEndpointApi {
    interface IFiltersApi {

        @GET("v2/users/{user_id}/filters")
        fun getFilters(
            @Path("user_id") userId: String?
        ): Call<Filters>

        /**
         * This PATCH sends a raw Gson JsonObject rather than a typed body, and it parses the reply
         * as the updated Filters.
         */
        @PATCH("v2/users/{user_id}/filters")
        fun updateFilters(
            @Path("user_id") userId: String?,
            @Body body: JsonObject
        ): Call<Filters>

        @GET("users/{user_id}/admirers-filters")
        fun getAdmirersFilters(
            @Path("user_id") userId: String?
        ): Call<AdmirerFilters>

        @PATCH("users/{user_id}/admirers-filters")
        fun updateAdmirerFilters(
            @Path("user_id") userId: String?,
            @Body body: AdmirerFilters
        ): Call<AdmirerFilters>

        /**
         * The count and filter flags are written into the path template as fixed query parameters,
         * so every call asks for a filtered count; the reply arrives as a LikedMeModel.
         */
        @GET("user/admirers/{user_id}/?count=true&filter=true")
        fun getFilteredAdmirersCount(
            @Path("user_id") userId: String?
        ): Call<LikedMeModel>
    }
}
