/*
 * Describes the filter endpoints as a Retrofit interface nested in a class with no members of its
 * own. Each method returns an unexecuted Call. User filters use the v2 path, while admirer filters
 * and the admirer count do not.
 */
package com.prilaren.api

import com.google.gson.JsonObject
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.Filters
import com.prilaren.models.LikedMeModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

class FiltersEndpointApi {
    interface IFiltersApi {
        @GET("v2/users/{user_id}/filters")
        fun getFilters(@Path("user_id") userId: String): Call<Filters>
        /**
         * The JsonObject body is sent as given, so the caller chooses which filter fields the
         * PATCH contains.
         */
        @PATCH("v2/users/{user_id}/filters")
        fun updateFilters(@Path("user_id") userId: String, @Body body: JsonObject): Call<Filters>
        @GET("users/{user_id}/admirers-filters")
        fun getAdmirersFilters(@Path("user_id") userId: String): Call<AdmirerFilters>
        @PATCH("users/{user_id}/admirers-filters")
        fun updateAdmirerFilters(
            @Path("user_id") userId: String,
            @Body body: AdmirerFilters,
        ): Call<AdmirerFilters>
        /**
         * The query string is fixed in the path template, so every request asks for count=true and
         * filter=true.
         */
        @GET("user/admirers/{user_id}/?count=true&filter=true")
        fun getFilteredAdmirersCount(@Path("user_id") userId: String): Call<LikedMeModel>

        /** The same count, read into the api.repos layer's model, which also keeps the admirers. */
        @GET("user/admirers/{user_id}/?count=true&filter=true")
        fun getFilteredAdmirers(@Path("user_id") userId: String): Call<com.prilaren.dataobjects.LikedMeModel>
    }
}
