/*
 * Runs the flag, suspension, re-review and notification-viewed network calls by executing the
 * shared Retrofit calls from mutualApi synchronously and wrapping each outcome in ApiResponse. All
 * four methods share one shape: execute the call, return Success with the body when the response
 * is successful and has a body, and log the code and URL. Any other response becomes Error with
 * the HTTP code and message. Any thrown exception becomes Error with code 300 and a message prefix
 * naming its kind. execute() blocks the calling thread until the exchange ends or fails.
 */
package com.prilaren.api

import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagUserRequest
import com.prilaren.flagsSuspensionsNotifications.dataObjects.ReReviewRequest
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsApi
import com.prilaren.repo.ApiResponse
import com.prilaren.service.MutualApi

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import okhttp3.ResponseBody

class FlagSuspensionNotificationRetrofitApi @Inject constructor(
    private val mutualApi: MutualApi.IMutualApi
) : FlagSuspensionNotificationsApi {
    /**
     * Posts the flag request for the given user and returns the raw ResponseBody unparsed.
     */
    override fun flagUser(userId: Int, requestBody: FlagUserRequest): ApiResponse<ResponseBody> =
        try {
            val response = mutualApi.flagUser(userId, requestBody).execute()
            // The body is read once and checked with isSuccessful, so a 2xx reply with no body,
            // such as a 204, ends as Error carrying that success code.
            response.body().let {
                if (response.isSuccessful && it != null) {
                    timber.log.Timber.i("Flag User Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    ApiResponse.Success(it)
                } else {
                    // A non-2xx reply is passed on with its own status, for example 404 with its
                    // reason phrase, so callers can tell server rejections apart from the code-300
                    // failures below.
                    ApiResponse.Error(response.code(), response.message())

                }
            }
        } catch (e: Exception) {
            // Every exception branch uses the same code 300, so only the message prefix
            // distinguishes an unresolved host from a timeout or any other failure.
            if (e is UnknownHostException)
                ApiResponse.Error(300, "UnknownHost: ${e.message}")
            else if (e is SocketTimeoutException)
                ApiResponse.Error(300, "Timeout: ${e.message}")
            else
                ApiResponse.Error(300, "Error: ${e.message}")
        }

    /**
     * Same success and error handling as flagUser, with the body parsed as a list of Suspension.
     */
    override fun getSuspension(): ApiResponse<List<Suspension>> =
        try {
            val response = mutualApi.getSuspension().execute()
            response.body().let {
                if (response.isSuccessful && it != null) {
                    timber.log.Timber.i("Get Suspension Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    ApiResponse.Success(it)
                } else {
                    ApiResponse.Error(response.code(), response.message())

                }
            }
        } catch (e: Exception) {
            if (e is UnknownHostException)
                ApiResponse.Error(300, "UnknownHost: ${e.message}")
            else if (e is SocketTimeoutException)
                ApiResponse.Error(300, "Timeout: ${e.message}")
            else
                ApiResponse.Error(300, "Error: ${e.message}")
        }

    /**
     * Submits a suspension for re-review and returns the updated Suspension that the server sends
     * back.
     */
    override fun reReview(
        suspensionId: Int,
        requestBody: ReReviewRequest
    ): ApiResponse<Suspension> = try {
        val response = mutualApi.reReview(suspensionId, requestBody).execute()
        response.body().let {
            if (response.isSuccessful && it != null) {
                timber.log.Timber.i("Suspension submitted for re-review Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(it)
            } else {
                ApiResponse.Error(response.code(), response.message())

            }
        }
    } catch (e: Exception) {
        if (e is UnknownHostException)
            ApiResponse.Error(300, "UnknownHost: ${e.message}")
        else if (e is SocketTimeoutException)
            ApiResponse.Error(300, "Timeout: ${e.message}")
        else
            ApiResponse.Error(300, "Error: ${e.message}")
    }

    /**
     * The success body is parsed as a Suspension, not as a notification type.
     */
    override fun markViewed(notificationId: Int): ApiResponse<Suspension> = try {
        val response = mutualApi.markNotificationViewed(notificationId).execute()
        response.body().let {
            if (response.isSuccessful && it != null) {
                timber.log.Timber.i("Notification Marked Viewed Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(it)
            } else {
                ApiResponse.Error(response.code(), response.message())

            }
        }
    } catch (e: Exception) {
        if (e is UnknownHostException)
            ApiResponse.Error(300, "UnknownHost: ${e.message}")
        else if (e is SocketTimeoutException)
            ApiResponse.Error(300, "Timeout: ${e.message}")
        else
            ApiResponse.Error(300, "Error: ${e.message}")
    }
}
