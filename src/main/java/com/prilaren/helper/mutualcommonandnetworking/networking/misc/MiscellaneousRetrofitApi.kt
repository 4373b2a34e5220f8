/*
 * Implements MiscApi by running each Retrofit call synchronously on the calling thread and turning
 * the outcome into an ApiResponse. Exceptions thrown during execution are caught and reported as
 * code 300 errors whose message starts with the failure kind. HTTP replies are judged per endpoint
 * and logged through Timber with status and URL. Execution blocks, so calls must be made off the
 * Android main thread.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.misc

import com.prilaren.helper.mutualcommonandnetworking.dataModels.NotificationTrackingBody
import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

class MiscellaneousRetrofitApi @Inject constructor(private val api: MiscellaneousApi.IMiscellaneousApi) : MiscApi {

    override fun trackNotification(id: String, requestBody: NotificationTrackingBody): ApiResponse<Any> {
        // Only the network call itself is mapped to an error response
        val response: Response<ResponseBody> = try {
            api.trackNotification(id, requestBody).execute()
        } catch (e: Exception) {
            // Every execution failure gets code 300 whatever its kind, so callers can tell them
            // apart only by the message prefix.
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")
                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    // Only the generic case appends the request body to the message.
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $requestBody")
                }
            }
        }

        // Only exactly 204 counts as success; a 200 or 201 is reported as an error carrying that
        // code.
        return if (response.code() == 204) {
            Timber.i("Track Notification Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(Any())
        } else {
            Timber.e("Track Notification Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $requestBody")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    @Throws(IOException::class)
    override fun authDevice(model: UserDevice): ApiResponse<UserDevice> {
        // Only the network call itself is mapped to an error response
        val response: Response<UserDevice> = try {
            api.authDevice(model).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    ApiResponse.Error(300, "UnknownHost: ${e.message}")
                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(300, "Timeout: ${e.message}")
                }
                else -> {
                    ApiResponse.Error(300, "Error: ${e.message}, Body: $model")
                }
            }
        }

        val responseBody = response.body()

        // A 2xx reply with an empty body, such as 204, is treated as failure because there is no
        // UserDevice to return.
        return if (response.isSuccessful && responseBody != null) {
            Timber.i("Auth Device Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(responseBody)
        } else {
            Timber.e("Auth Device Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}, Body: $model")
            // Reading the error body consumes it and runs outside the try, so an IOException here
            // propagates to the caller.
            ApiResponse.Error(response.code(), response.message(), response.errorBody()?.string())
        }
    }
}
