/*
 * Wraps a Retrofit filters endpoint so that each call for a user's search filters, admirer filters
 * or filtered admirer count runs synchronously and returns an ApiResponse rather than a Response
 * or a thrown exception. Every public method follows one pattern: execute the call on the calling
 * thread, turn any exception into an Error with code 300, then return Success only for a 2xx
 * status with a parsed body. Otherwise it returns an Error carrying the server's code and message.
 * The reposApi field exposes the same calls under a second FiltersApi interface and sends four of
 * them back through these methods.
 */
package com.prilaren.api.retrofit

import com.google.gson.JsonObject
import com.prilaren.api.FiltersApi
import com.prilaren.api.FiltersEndpointApi
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.Filters
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.check
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.executeWithTimeoutCatch
import com.prilaren.models.LikedMeModel

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import retrofit2.Response

import timber.log.Timber

class FiltersRetrofitApi @Inject constructor(private val api: FiltersEndpointApi.IFiltersApi) : FiltersApi {

    /**
     * The api.repos layer's FiltersApi: the same calls, handed on to this wrapper, except the
     * admirer count, which that layer reads into the other version's LikedMeModel (so the class
     * can't implement both).
     */
    val reposApi: com.prilaren.api.apiInterfaces.FiltersApi = object : com.prilaren.api.apiInterfaces.FiltersApi {
        // The this@FiltersRetrofitApi qualifier is what reaches the outer class; a bare
        // updateFilters here would resolve to this object's own override and call itself until the
        // stack overflows.
        override fun updateFilters(userId: String, jsonObject: JsonObject) = this@FiltersRetrofitApi.updateFilters(userId, jsonObject)
        override fun updateAdmirerFilters(userId: String, admirerFilters: AdmirerFilters) =
            this@FiltersRetrofitApi.updateAdmirerFilters(userId, admirerFilters)
        override fun getFilters(userId: String) = this@FiltersRetrofitApi.getFilters(userId)
        override fun getAdmirerFilters(userId: String) = this@FiltersRetrofitApi.getAdmirerFilters(userId)
        // Unlike the four lines above, this calls the endpoint's getFilteredAdmirers directly, not
        // the getFilteredAdmirersCount that the outer method uses. None of the outer method's
        // logging runs, and the result is whatever executeWithTimeoutCatch().check() produces.
        override fun getFilteredAdmirerCount(userId: String) = api.getFilteredAdmirers(userId).executeWithTimeoutCatch().check()
    }

    override fun getFilters(userId: String): ApiResponse<Filters> {
        // Both are declared before the try so they stay in scope after it; the catch returns on
        // every branch, so the compiler knows both are assigned once control reaches the check
        // below.
        val response: Response<Filters>
        val filters: Filters?
        try {
            // execute() blocks the calling thread until the exchange finishes or throws; there is
            // no callback.
            response = api.getFilters(userId).execute()
            filters = response.body()
        } catch (e: Exception) {
            // All three branches use code 300 and differ only in the message prefix, so a caller
            // cannot tell a host-resolution failure from a timeout by the code alone. For example,
            // an unresolvable host yields Error(300, "UnknownHost: ...").
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }

        // Retrofit leaves the body null for non-2xx replies and for 2xx replies without content,
        // so a 204 ends up in the else branch as Error(204, message) even though isSuccessful is
        // true.
        return if (response.isSuccessful && filters != null) {
            Timber.i("Get Filters Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(filters)
        } else {
            // Here the Error takes the real HTTP status, so unlike the exception path a 404 comes
            // back as Error(404, ...).
            Timber.e("Get Filters Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun updateFilters(userId: String, jsonObject: JsonObject): ApiResponse<Filters> {
        val response: Response<Filters>
        val filters: Filters?
        try {
            response = api.updateFilters(userId, jsonObject).execute()
            filters = response.body()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $jsonObject")
            }
        }

        return if (response.isSuccessful && filters != null) {
            Timber.i("Update Filters Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(filters)
        } else {
            // The request JSON goes into the log only; the returned Error still carries just the
            // code and message.
            Timber.e("Update Filters Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}, Body: $jsonObject")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun getAdmirerFilters(userId: String): ApiResponse<AdmirerFilters> {
        val response: Response<AdmirerFilters>
        val filters: AdmirerFilters?
        try {
            response = api.getAdmirersFilters(userId).execute()
            filters = response.body()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }

        return if (response.isSuccessful && filters != null) {
            Timber.i("Get Admirer Filters Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(filters)
        } else {
            Timber.e("Get Admirer Filters Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun updateAdmirerFilters(userId: String, admirerFilters: AdmirerFilters): ApiResponse<AdmirerFilters> {
        val response: Response<AdmirerFilters>
        val filters: AdmirerFilters?
        try {
            response = api.updateAdmirerFilters(userId, admirerFilters).execute()
            filters = response.body()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $admirerFilters")
            }
        }

        return if (response.isSuccessful && filters != null) {
            Timber.i("Update Admirer Filters Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(filters)
        } else {
            Timber.e("Update Admirer Filters Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}, Body: $admirerFilters")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun getFilteredAdmirerCount(userId: String): ApiResponse<LikedMeModel> {
        val response: Response<LikedMeModel>
        val model: LikedMeModel?
        try {
            response = api.getFilteredAdmirersCount(userId).execute()
            model = response.body()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }

        // A LikedMeModel is returned only when the count endpoint sends a 2xx reply whose body
        // parses; an empty 2xx reply becomes an Error with that status code.
        return if (response.isSuccessful && model != null) {
            Timber.i("Get Filtered Admirer Count Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(model)
        } else {
            Timber.e("Get Filtered Admirer Count Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }
}
