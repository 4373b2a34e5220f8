/*
 * Runs the settings Calls synchronously and maps every outcome to ApiResponse. A thrown exception,
 * an unsuccessful status, or a successful status with no body all become Error; only a successful
 * status with a body becomes Success. Each HTTP reply is logged through Timber with its status
 * code and request URL, and update failures also log the JSON body sent.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings

import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.dataModels.GetSettingsResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

class SettingsRetrofitApi @Inject constructor(
    private val api: SettingsEndpointApi.ISettingsApi
) : SettingsApi {

    override fun getSettings(userId: String): ApiResponse<GetSettingsResponse> {
        val response: Response<GetSettingsResponse>
        try {
            // execute() blocks the calling thread until the reply or an exception arrives.
            response = api.getSettings(userId).execute()
        } catch (e: Exception) {
            // Failures before any server response are reported with code 300
            when (e) {
                is UnknownHostException -> return ApiResponse.Error(300, "UnknownHost: " + e.message)
                is SocketTimeoutException -> return ApiResponse.Error(300, "Timeout: " + e.message)
                else -> return ApiResponse.Error(300, "Error: " + e.message)
            }
        }

        // A successful status with a null body, such as 204, falls to the error branch with code
        // 204 and its status message.
        if (response.isSuccessful && response.body() != null) {
            Timber.i("Get Settings Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            return ApiResponse.Success(response.body()!!)
        } else {
            Timber.e("Get Settings Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}")
            // The HTTP code and status message are passed through, so 404 stays 404, unlike the
            // 300 used for exceptions.
            return ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun updateSettings(userId: String, model: JsonObject): ApiResponse<GetSettingsResponse> {
        val response: Response<GetSettingsResponse>
        try {
            response = api.updateSettings(userId, model).execute()
        } catch (e: Exception) {
            // Failures before any server response are reported with code 300
            when (e) {
                is UnknownHostException -> return ApiResponse.Error(300, "UnknownHost: " + e.message)
                is SocketTimeoutException -> return ApiResponse.Error(300, "Timeout: " + e.message)
                else -> return ApiResponse.Error(300, "Error: " + e.message + ", Body: " + model)
            }
        }

        if (response.isSuccessful && response.body() != null) {
            Timber.i("Update Settings Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            return ApiResponse.Success(response.body()!!)
        } else {
            // Logs the full request body with the failure.
            Timber.e("Update Settings Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}, Body: $model")
            return ApiResponse.Error(response.code(), response.message())
        }
    }

}
