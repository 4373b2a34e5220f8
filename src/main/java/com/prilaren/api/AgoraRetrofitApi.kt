/*
 * Wraps five blocking Retrofit calls on the injected MutualApi for video calls: token fetch,
 * feedback, call notification, call data and cancel notification. Each method packs its arguments
 * into a request object, runs the call with execute() on the calling thread, and folds the outcome
 * into ApiResponse. A result is Success only when the HTTP status is 2xx and the parsed body is
 * non-null; any other response becomes Error carrying the HTTP code and reason phrase. Exceptions
 * thrown during the call are not rethrown but returned as Error with code 300 and a message
 * prefixed by the exception kind.
 */
package com.prilaren.api

import com.prilaren.dataobjects.AgoraToken
import com.prilaren.dataobjects.AgoraTokenRequestInfo
import com.prilaren.dataobjects.VideoCallCancelNotification
import com.prilaren.dataobjects.VideoCallCancelNotificationResult
import com.prilaren.dataobjects.VideoCallData
import com.prilaren.dataobjects.VideoCallFeedback
import com.prilaren.dataobjects.VideoCallFeedbackResult
import com.prilaren.dataobjects.VideoCallNotification
import com.prilaren.dataobjects.VideoCallNotificationResult
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.service.MutualApi
import com.prilaren.videoCall.agora.AgoraApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

/**
 * Holds no state besides mutualApi, so the methods share nothing and can be called in any order or
 * repeatedly.
 */
class AgoraRetrofitApi @Inject constructor(private val mutualApi: MutualApi.IMutualApi): AgoraApi {
    override fun getAgoraToken(requestingUserId: String, otherUserId: String, channelName: String?): ApiResponse<AgoraToken> {
        val body = AgoraTokenRequestInfo(requestingUserId, otherUserId, channelName)
        try {
            // execute() blocks until a response or failure arrives; a non-2xx status comes back as
            // a Response rather than an exception, so it reaches the else branch below.
            val response = mutualApi.getAgoraToken(body).execute()
            val tokenObject: AgoraToken? = response.body()

            // Both checks matter: Retrofit leaves the body null for a 204 or 205 response, so such
            // a reply becomes Error(204, message) instead of Success.
            return if (response.isSuccessful && tokenObject != null) {
                // Logging happens only on success and includes the full request URL.
                Timber.i("Get Agora Token for Call Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                val token: ApiResponse<AgoraToken> = ApiResponse.Success(tokenObject)
                token
            } else {
                // For a status such as 404 the caller gets Error(404, reason phrase); the error
                // body is not read.
                val error: ApiResponse<AgoraToken> = ApiResponse.Error(response.code(), response.message())
                error
            }
        } catch (t: Exception) {
            // Every transport failure shares code 300, so callers can tell the kinds apart only by
            // the message prefix, e.g. a DNS failure yields "UnknownHost: " followed by the
            // exception message. Only Exception subclasses are caught; other Throwables propagate.
            return when (t) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${t.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${t.message}")
                else -> ApiResponse.Error(300, "Error: ${t.message}")
            }
        }
    }

    /**
     * Same flow as getAgoraToken with try used as an expression; feedback may be null and is
     * placed in the request unchanged, and rating is not range-checked here.
     */
    override fun sendFeedback(userId: String, callId: String, rating: Int, feedback: String?): ApiResponse<VideoCallFeedbackResult> {
        val feedbackObject = VideoCallFeedback(userId, callId, rating, feedback)
        return try {
            val response: Response<VideoCallFeedbackResult> = mutualApi.sendFeedback(feedbackObject).execute()
            val info: VideoCallFeedbackResult? = response.body()

            // A successful status with an empty body still falls to Error, keeping the status
            // code.
            if (response.isSuccessful && info != null) {
                Timber.i("Send Feedback for Call Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                val result: ApiResponse<VideoCallFeedbackResult> = ApiResponse.Success(info)
                result
            } else {
                val error: ApiResponse<VideoCallFeedbackResult> = ApiResponse.Error(response.code(), response.message())
                error
            }

        } catch (t: Exception) {
            // Same failure mapping as getAgoraToken, so code 300 never comes from the server here.
            return when (t) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${t.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${t.message}")
                else -> ApiResponse.Error(300, "Error: ${t.message}")
            }
        }
    }

    /**
     * Unlike getAgoraToken, channelName must be non-null here.
     */
    override fun sendCallNotification(callingUserId: String, receivingUserId: String, channelName: String): ApiResponse<VideoCallNotificationResult> {
        val notification = VideoCallNotification(callingUserId, receivingUserId, channelName)
        return try {
            val response: Response<VideoCallNotificationResult> = mutualApi.sendCallNotification(notification).execute()
            val info: VideoCallNotificationResult? = response.body()

            if (response.isSuccessful && info != null) {
                Timber.i("Send Notification for Call Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                val result: ApiResponse<VideoCallNotificationResult> = ApiResponse.Success(info)
                result
            } else {
                val error: ApiResponse<VideoCallNotificationResult> = ApiResponse.Error(response.code(), response.message())
                error
            }
        } catch (t: Exception) {
            return when (t) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${t.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${t.message}")
                else -> ApiResponse.Error(300, "Error: ${t.message}")
            }
        }
    }

    /**
     * duration and callDropped are forwarded unchanged; on success the payload is the Long parsed
     * from the response body.
     */
    override fun sendCallData(userId: String, matchId: String, duration: Int, callDropped: Boolean): ApiResponse<Long> {
        val callData = VideoCallData(userId, matchId, duration, callDropped)
        return try {
            val response: Response<Long> = mutualApi.sendCallData(callData).execute()
            val info: Long? = response.body()

            // A 2xx reply without a body cannot produce Success, because there is no Long to
            // carry.
            if (response.isSuccessful && info != null) {
                Timber.i("Send Data for Call Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                val result: ApiResponse<Long> = ApiResponse.Success(info)
                result
            } else {
                val error: ApiResponse<Long> = ApiResponse.Error(response.code(), response.message())
                error
            }
        } catch (t: Exception) {
            return when (t) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${t.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${t.message}")
                else -> ApiResponse.Error(300, "Error: ${t.message}")
            }
        }
    }

    /**
     * Mirrors sendCallNotification but sends only the two user IDs, with no channel name.
     */
    override fun sendCancelNotification(cancellingUserId: String, otherUserId: String): ApiResponse<VideoCallCancelNotificationResult> {
        val notification = VideoCallCancelNotification(cancellingUserId, otherUserId)
        return try {
            val response: Response<VideoCallCancelNotificationResult> = mutualApi.sendCancelNotification(notification).execute()
            val info: VideoCallCancelNotificationResult? = response.body()

            if (response.isSuccessful && info != null) {
                Timber.i("Send Cancel Notification for Call Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                val result: ApiResponse<VideoCallCancelNotificationResult> = ApiResponse.Success(info)
                result
            } else {
                val error: ApiResponse<VideoCallCancelNotificationResult> = ApiResponse.Error(response.code(), response.message())
                error
            }
        } catch (t: Exception) {
            // Same three-way mapping as the other methods, so every method reports transport
            // failures identically.
            return when (t) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${t.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${t.message}")
                else -> ApiResponse.Error(300, "Error: ${t.message}")
            }
        }
    }
}
