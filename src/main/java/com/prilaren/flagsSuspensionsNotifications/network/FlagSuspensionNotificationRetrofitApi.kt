/*
 * Wraps four blocking MutualApi calls into ApiResponse results: flagging a user, loading
 * suspensions, requesting a re-review and marking a notification viewed. Each method follows the
 * same steps. It executes the call on the caller's thread and logs the outcome with Timber. A 2xx
 * response with a body becomes Success, and any other response becomes Error with the HTTP code
 * and message. Exceptions are caught and turned into Error with code 300. The class holds no state
 * beyond the injected client, so the calls can be made in any order.
 */
package com.prilaren.flagsSuspensionsNotifications.network

import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagUserRequest
import com.prilaren.flagsSuspensionsNotifications.dataObjects.ReReviewRequest
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.service.MutualApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * Inject lets the dependency graph supply the MutualApi client that every method delegates to.
 */
class FlagSuspensionNotificationRetrofitApi @Inject constructor(
    private val mutualApi: MutualApi.IMutualApi,
) : FlagSuspensionNotificationsApi {

    override fun flagUser(
        userId: String,
        requestBody: FlagUserRequest,
    ): ApiResponse<ResponseBody> {
        // The try covers execute() and the response handling, so any exception they throw ends in
        // the catch below rather than reaching the caller.
        return try {
            // execute() blocks until the server answers or the client gives up, so this must run
            // off the Android main thread.
            val response: Response<ResponseBody> = mutualApi.flagUser(userId, requestBody).execute()

            // isSuccessful covers codes 200 to 299. A 2xx with no body, such as 204, still takes
            // the else branch and yields Error(204, message).
            return if (response.isSuccessful && response.body() != null) {
                Timber.i(
                    "Flag User Succeeded, Code: " +
                        "${response.code()}, " +
                        "Url: ${response.raw().request.url}",
                )
                // The !! cannot throw, because the condition above has just checked that the body
                // is non-null.
                ApiResponse.Success(response.body()!!)
            } else {
                Timber.e(
                    "Flag User Failed, Code: ${response.code()}" +
                        ", Message: ${response.message()}" +
                        ", Url: ${response.raw().request.url}",
                )
                // The server's own status is kept, for example Error(404, "Not Found"). A 3xx
                // response also lands here, so a code of 300 alone does not show that an exception
                // occurred.
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            // Every exception maps to code 300. Only the message prefix tells the cases apart:
            // UnknownHost for a failed host lookup, Timeout for a socket timeout and Error for
            // anything else.
            when (e) {
                is UnknownHostException -> {
                    return ApiResponse.Error(300, "UnknownHost: ${e.message}")
                }

                is SocketTimeoutException -> {
                    return ApiResponse.Error(300, "Timeout: ${e.message}")
                }

                else -> {
                    return ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Success is only produced after a null-body check, so a returned Success list is never null.
     */
    override fun getSuspension(): ApiResponse<List<Suspension>> {
        return try {
            // Retrofit's converter builds the list from the body. An empty JSON array is still a
            // non-null body and yields Success with an empty list.
            val response: Response<List<Suspension>> = mutualApi.getSuspension().execute()

            return if (response.isSuccessful && response.body() != null) {
                Timber.i(
                    "Get Suspension Succeeded, Code: " +
                        "${response.code()}, " +
                        "Url: ${response.raw().request.url}",
                )
                ApiResponse.Success(response.body()!!)
            } else {
                Timber.e(
                    "Get Suspension Failed, Code: ${response.code()}" +
                        ", Message: ${response.message()}" +
                        ", Url: ${response.raw().request.url}",
                )
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> {
                    return ApiResponse.Error(300, "UnknownHost: ${e.message}")
                }

                is SocketTimeoutException -> {
                    return ApiResponse.Error(300, "Timeout: ${e.message}")
                }

                else -> {
                    return ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Posts the request for the given suspension id and returns the Suspension from the body.
     * Failures map exactly as in flagUser.
     */
    override fun reReview(suspensionId: Int, requestBody: ReReviewRequest): ApiResponse<Suspension> {
        return try {
            val response: Response<Suspension> = mutualApi.reReview(suspensionId, requestBody).execute()

            return if (response.isSuccessful && response.body() != null) {
                Timber.i(
                    "Suspension submitted for re-review Succeeded, Code: " +
                        "${response.code()}, " +
                        "Url: ${response.raw().request.url}",
                )
                ApiResponse.Success(response.body()!!)
            } else {
                Timber.e(
                    "Suspension submitted for re-review Failed, Code: ${response.code()}" +
                        ", Message: ${response.message()}" +
                        ", Url: ${response.raw().request.url}",
                )
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> {
                    return ApiResponse.Error(300, "UnknownHost: ${e.message}")
                }

                is SocketTimeoutException -> {
                    return ApiResponse.Error(300, "Timeout: ${e.message}")
                }

                else -> {
                    return ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }

    override fun markViewed(notificationId: Int): ApiResponse<Suspension> {
        return try {
            // The Success value is a Suspension parsed from the body. A 2xx response with no body
            // still yields Error.
            val response: Response<Suspension> = mutualApi.markNotificationViewed(notificationId).execute()

            return if (response.isSuccessful && response.body() != null) {
                Timber.i(
                    "Notification Marked Viewed Succeeded, Code: " +
                        "${response.code()}, " +
                        "Url: ${response.raw().request.url}",
                )
                ApiResponse.Success(response.body()!!)
            } else {
                Timber.e(
                    "Notification Marked Viewed Failed, Code: ${response.code()}" +
                        ", Message: ${response.message()}" +
                        ", Url: ${response.raw().request.url}",
                )
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> {
                    return ApiResponse.Error(300, "UnknownHost: ${e.message}")
                }

                is SocketTimeoutException -> {
                    return ApiResponse.Error(300, "Timeout: ${e.message}")
                }

                else -> {
                    return ApiResponse.Error(300, "Error: ${e.message}")
                }
            }
        }
    }
}
