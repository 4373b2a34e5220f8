/*
 * Implements AgoraApi by sending five video-call requests through the injected MutualApi client:
 * token, feedback, call notification, call data and cancel notification. It turns each outcome
 * into an ApiResponse. Every method takes the same path: build a request object from its
 * arguments, run the Retrofit call synchronously with execute(), then map the result. A thrown
 * exception becomes ApiResponse.Error with code 300. A reply that is successful and has a body
 * becomes ApiResponse.Success, and anything else becomes ApiResponse.Error with the HTTP code and
 * message. The class holds no state besides the injected client, so the methods need no particular
 * call order.
 */
package com.prilaren.api.retrofit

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

class AgoraRetrofitApi @Inject constructor(
    private val mutualApi: MutualApi.IMutualApi
) :
    AgoraApi {

    /**
     * channelName may be null and is placed into AgoraTokenRequestInfo as given.
     */
    override fun getAgoraToken(
        requestingUserId: String,
        otherUserId: String,
        channelName: String?
    ): ApiResponse<AgoraToken> {
        val tokenRequestInfo = AgoraTokenRequestInfo(
            requestingUserId = requestingUserId,
            otherUserId = otherUserId,
            channelName = channelName
        )
        // Declared before the try so it can be used after it; the compiler treats it as assigned
        // because every catch path returns.
        val response: Response<AgoraToken>
        try {
            // execute() runs the call synchronously, blocking the calling thread until a response
            // arrives or an exception is thrown.
            response = mutualApi.getAgoraToken(tokenRequestInfo).execute()
        } catch (e: Exception) {
            // All three branches use code 300, so only the message prefix tells an unknown host or
            // a timeout apart from other exceptions; the last branch also appends the request's
            // string form.
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $tokenRequestInfo")
            }
        }

        // Both checks matter: a 2xx reply with no body, such as 204, falls to the else branch and
        // returns Error(204, message).
        return if (response.isSuccessful && (response.body() != null)) {
            Timber.i("Get Agora Token for Call Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            // The !! relies on the null check just above; body() is read a second time here.
            ApiResponse.Success(response.body()!!)
        } else {
            Timber.e("Get Agora Token for Call Failed, Code: ${response.code()}, Url: ${response.raw().request.url}, Body: $tokenRequestInfo")
            // Carries the HTTP status and reason phrase, for example 404 with the server's
            // message.
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * feedback may be null, and rating is sent as given with no range check in this method.
     */
    override fun sendFeedback(
        userId: String,
        callId: String,
        rating: Int,
        feedback: String?
    ): ApiResponse<VideoCallFeedbackResult> =
        VideoCallFeedback(
            userId, callId, rating, feedback
        ).let {
            // let is inline, so the return statements below return from sendFeedback itself rather
            // than only from the lambda.
            val response: Response<VideoCallFeedbackResult>
            try {
                response = mutualApi.sendFeedback(it).execute()
            } catch (e: Exception) {
                return when (e) {
                    is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                    is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                    else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $it")
                }
            }

            return if (response.isSuccessful && (response.body() != null)) {
                Timber.i("Send Feedback for Call Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(response.body()!!)
            } else {
                // The failure log includes the request object's string form next to the status
                // code and URL.
                Timber.e("Send Feedback for Call Failed, Code: ${response.code()}, Url: ${response.raw().request.url}, Body: $it")
                ApiResponse.Error(response.code(), response.message())
            }
        }

    /**
     * Unlike getAgoraToken, channelName is non-null here and goes into the VideoCallNotification
     * together with both user ids.
     */
    override fun sendCallNotification(
        callingUserId: String,
        receivingUserId: String,
        channelName: String
    ): ApiResponse<VideoCallNotificationResult> =
        VideoCallNotification(
            callingUserId, receivingUserId, channelName
        ).let {
            val response: Response<VideoCallNotificationResult>
            try {
                response = mutualApi.sendCallNotification(it).execute()
            } catch (e: Exception) {
                return when (e) {
                    is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                    is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                    else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $it")
                }
            }

            return if (response.isSuccessful && (response.body() != null)) {
                Timber.i("Send Notification for Call Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(response.body()!!)
            } else {
                Timber.e("Send Notification for Call Failed, Code: ${response.code()}, Url: ${response.raw().request.url}, Body: $it")
                ApiResponse.Error(response.code(), response.message())
            }
        }

    /**
     * Named arguments fill VideoCallData, so the parameter order of that class does not affect
     * which value lands in which field.
     */
    override fun sendCallData(
        userId: String,
        matchId: String,
        duration: Int,
        callDropped: Boolean,
    ): ApiResponse<Long> =
        VideoCallData(
            userId = userId,
            matchId = matchId,
            duration = duration,
            callDropped = callDropped
        ).let {
            // The body type is Long, so a success returns whatever number the server sends back
            // for this call data.
            val response: Response<Long>
            try {
                response = mutualApi.sendCallData(it).execute()
            } catch (e: Exception) {
                return when (e) {
                    is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                    is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                    else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $it")
                }
            }

            // Same rule as the other methods: a successful status with an empty body still yields
            // ApiResponse.Error carrying that status.
            return if (response.isSuccessful && (response.body() != null)) {
                Timber.i("Send Data for Call Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(response.body()!!)
            } else {
                Timber.e("Send Data for Call Failed, Code: ${response.code()}, Url: ${response.raw().request.url}, Body: $it")
                ApiResponse.Error(response.code(), response.message())
            }
        }

    /**
     * Only the two user ids are sent; the cancel request carries no channel or call id.
     */
    override fun sendCancelNotification(
        cancellingUserId: String,
        otherUserId: String
    ): ApiResponse<VideoCallCancelNotificationResult> =
        VideoCallCancelNotification(
            cancellingUserId, otherUserId
        ).let {
            val response: Response<VideoCallCancelNotificationResult>
            try {
                // The same synchronous execute() applies here, so the caller's thread waits for
                // the cancel request to finish.
                response = mutualApi.sendCancelNotification(it).execute()
            } catch (e: Exception) {
                return when (e) {
                    is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                    is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                    else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $it")
                }
            }

            return if (response.isSuccessful && (response.body() != null)) {
                Timber.i("Send Cancel Notification for Call Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(response.body()!!)
            } else {
                Timber.e("Send Cancel Notification for Call Failed, Code: ${response.code()}, Url: ${response.raw().request.url}, Body: $it")
                // Returned for any non-2xx status or missing body, with the status code and reason
                // phrase passed through unchanged.
                ApiResponse.Error(response.code(), response.message())
            }
        }
}
