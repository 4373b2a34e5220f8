/*
 * Declares Retrofit endpoints that read and patch one user's settings; each returns a Call that
 * SettingsRetrofitApi executes.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings

import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.dataModels.GetSettingsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

class SettingsEndpointApi {

    interface ISettingsApi {
        @GET("user/{user_id}/settings")
        fun getSettings(
            @Path("user_id") userId: String
        ): Call<GetSettingsResponse>

        /**
         * The JsonObject is the request body; SettingsRepository merges the reply's non-null
         * fields into its cache.
         */
        @PATCH("user/{user_id}/settings")
        fun updateSettings(
            @Path("user_id") userId: String,
            @Body body: JsonObject
        ): Call<GetSettingsResponse>
    }

}
