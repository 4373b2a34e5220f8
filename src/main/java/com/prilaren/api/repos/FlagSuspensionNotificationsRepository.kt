/*
 * Sends flag, suspension, notification-viewed and re-review requests to
 * FlagSuspensionNotificationsApi and maps each result the same way. Success data is returned in
 * Response.Success and an error becomes Response.Error.OtherError. Each method is a single
 * stateless call, so they can be used in any order.
 */
package com.prilaren.api.repos

import com.prilaren.api.apiInterfaces.FlagSuspensionNotificationsApi
import com.prilaren.api.cache.NotificationsCache
import com.prilaren.dataobjects.FlagUserRequest
import com.prilaren.dataobjects.ReReviewRequest
import com.prilaren.dataobjects.Suspension
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
class FlagSuspensionNotificationsRepository @Inject constructor(
    private val api: FlagSuspensionNotificationsApi,
    private val cache: NotificationsCache
) {
    fun flagUser(userId: String, requestBody: FlagUserRequest): Response<ResponseBody> {
        // Errors here keep only message and code, unlike the other repositories, so any error body
        // is not passed on; the same holds for every method below.
        return when (val response = api.flagUser(userId, requestBody)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message, response.code)
        }
    }

    fun getSuspension(): Response<List<Suspension>> {
        return when (val response = api.getSuspension()) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message, response.code)
        }
    }

    /**
     * Returns the Suspension the server sends back for the viewed notification.
     */
    fun markNotificationViewed(notificationId: Int): Response<Suspension> {
        return when (val response = api.markViewed(notificationId)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message, response.code)
        }
    }

    /**
     * The suspension id and request body go to the API unchanged, and success yields the
     * Suspension as the server returns it.
     */
    fun reReview(suspensionId: Int, requestBody: ReReviewRequest): Response<Suspension> {
        return when (val response = api.reReview(suspensionId, requestBody)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message, response.code)
        }
    }
}
