/*
 * Adapts the shared mutual endpoint's calls into ApiResponse results: flagging a user, listing
 * suspensions, asking for re-review of a suspension and marking a notification viewed. Each method
 * runs its Retrofit call synchronously and turns a thrown exception into Error(300, ...), with a
 * message prefix naming the exception kind. It returns Success only for a 2xx reply with a parsed
 * body, and otherwise an Error with the server's status code and message. The methods keep no
 * state between calls and do not depend on one another.
 */
package com.prilaren.api.retrofit

import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagUserRequest
import com.prilaren.flagsSuspensionsNotifications.dataObjects.ReReviewRequest
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsApi
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.service.MutualApi

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

class FlagSuspensionNotificationRetrofitApi @Inject constructor(private val mutualApi: MutualApi.IMutualApi) : FlagSuspensionNotificationsApi {

    /**
     * The body reaches the caller as a raw OkHttp ResponseBody, still unread; whoever consumes it
     * has to close it, as OkHttp requires.
     */
    override fun flagUser(userId: String, requestBody: FlagUserRequest): ApiResponse<ResponseBody> {
        val response: Response<ResponseBody>
        val body: ResponseBody?
        try {
            response = mutualApi.flagUser(userId, requestBody).execute()
            body = response.body()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $requestBody")
            }
        }

        // A 2xx reply with no content leaves body null under Retrofit, so a 204 from the flag
        // call, for example, is returned as Error(204, message) rather than Success.
        return if (response.isSuccessful && body != null) {
            Timber.i("Flag User Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(body)
        } else {
            Timber.e("Flag User Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $requestBody")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun getSuspension(): ApiResponse<List<Suspension>> {
        val response: Response<List<Suspension>>
        val list: List<Suspension>?
        try {
            response = mutualApi.getSuspension().execute()
            list = response.body()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }

        // An empty JSON array parses to an empty list, not null, so a reply of [] still produces
        // Success with an empty list.
        return if (response.isSuccessful && list != null) {
            Timber.i("Get Suspension Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(list)
        } else {
            Timber.e("Get Suspension Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun reReview(suspensionId: Int, requestBody: ReReviewRequest): ApiResponse<Suspension> {
        val response: Response<Suspension>
        val suspension: Suspension?
        try {
            // Both suspensionId and requestBody go to the endpoint; the Suspension parsed from the
            // reply is what Success carries.
            response = mutualApi.reReview(suspensionId, requestBody).execute()
            suspension = response.body()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $requestBody")
            }
        }

        return if (response.isSuccessful && suspension != null) {
            Timber.i("Suspension submitted for re-review Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(suspension)
        } else {
            Timber.e("Suspension submitted for re-review Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Body: $requestBody")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * Although this marks a notification, the reply is read as a Suspension, so it must parse into
     * that type for the call to return Success.
     */
    override fun markViewed(notificationId: Int): ApiResponse<Suspension> {
        val response: Response<Suspension>
        val suspension: Suspension?
        try {
            response = mutualApi.markNotificationViewed(notificationId).execute()
            suspension = response.body()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }

        return if (response.isSuccessful && suspension != null) {
            Timber.i("Notification Marked Viewed Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(suspension)
        } else {
            Timber.e("Notification Marked Viewed Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            // As in the other methods, this Error takes its code from the HTTP reply, while the
            // exception branches above always use 300.
            ApiResponse.Error(response.code(), response.message())
        }
    }
}
