/*
 * Exposes the flag and suspension endpoints to the rest of the app by calling the injected API
 * once per method and converting its ApiResponse into the app's Response type. A success passes
 * its data through unchanged. An error becomes Response.Error.OtherError carrying the API's
 * message and code, so callers never see ApiResponse directly.
 */
package com.prilaren.flagsSuspensionsNotifications.network

import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagUserRequest
import com.prilaren.flagsSuspensionsNotifications.dataObjects.ReReviewRequest
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

/**
 * One shared instance per injection component, so every consumer shares the same API and cache
 * references.
 */
@Singleton
class FlagSuspensionNotificationsRepository @Inject constructor(
    private val api: FlagSuspensionNotificationsApi,
    private val cache: NotificationsCache
) {

    /**
     * Flag a user.
     *
     * @param userId The user being flagged
     * @param requestBody request body
     */
    fun flagUser(
        userId: String,
        requestBody: FlagUserRequest
    ): Response<ResponseBody> {
        // The when has no else branch, so the compiler requires it to cover every ApiResponse
        // subtype; a new subtype forces an update in all four methods.
        return when (val response = api.flagUser(userId, requestBody)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message, response.code)
        }
    }

    /**
     * Get the current user's suspension.
     */
    fun getSuspension(): Response<List<Suspension>> {
        return when (val response = api.getSuspension()) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message, response.code)
        }
    }

    /**
     * Mark a suspension as viewed.
     */
    fun markNotificationViewed(notificationId: Int): Response<Suspension> {
        // The argument is forwarded as the notification id to api.markViewed, and the result is
        // typed as a Suspension.
        return when (val response = api.markViewed(notificationId)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message, response.code)
        }
    }

    /**
     * Request a re-review of a suspension.
     */
    fun reReview(suspensionId: Int, requestBody: ReReviewRequest): Response<Suspension> {
        return when (val response = api.reReview(suspensionId, requestBody)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message, response.code)
        }
    }
}
