/*
 * Reads and updates a user's filters through blocking Retrofit calls and turns every outcome into
 * an ApiResponse instead of throwing. Both methods follow the same path: a 2xx status with a
 * non-null body gives Success, any other reply gives Error with the HTTP code and message, and a
 * thrown exception gives Error code 300.
 */
package com.prilaren.api

import com.google.gson.JsonObject
import com.prilaren.dataobjects.Filters
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

class FiltersRetrofitApi @Inject constructor(
        private val api: FiltersEndpointApi.IFiltersApi) : FiltersApi {

    override fun getFilters(userId: String): ApiResponse<Filters> {
        return try {
            // execute() blocks the calling thread until a reply or an exception arrives.
            val response = api.getFilters(userId).execute()
            val filters = response.body()
            // A 2xx reply with no body, such as 204, leaves filters null and ends as Error(204,
            // message).
            if (response.isSuccessful && filters != null) {
                Timber.i("Get Filters Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(filters)
            } else {
                Timber.e("Get Filters Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            // An UnknownHostException with message "x" becomes Error(300, "UnknownHost: x"); a
            // null message is printed as the text null.
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * The JSON object is sent as the request body, and the result is mapped the same way as in
     * getFilters.
     */
    override fun updateFilters(userId: String, jsonObject: JsonObject): ApiResponse<Filters> {
        return try {
            val response = api.updateFilters(userId, jsonObject).execute()
            val filters = response.body()
            if (response.isSuccessful && filters != null) {
                Timber.i("Update Filters Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(filters)
            } else {
                Timber.e("Update Filters Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }
}
