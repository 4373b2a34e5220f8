/*
 * Wraps each AgoraApi call and turns its ApiResponse into the app's Response type, so callers get
 * either Response.Success with the payload or Response.Error.OtherError. Every method follows the
 * same pattern: on error it logs the message and code through Timber, then keeps only the message
 * in the returned error. No method switches threads, so callers decide where the api call runs.
 */
package com.prilaren.videoCall.agora

import com.prilaren.dataobjects.AgoraToken
import com.prilaren.dataobjects.VideoCallCancelNotificationResult
import com.prilaren.dataobjects.VideoCallFeedbackResult
import com.prilaren.dataobjects.VideoCallNotificationResult
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import javax.inject.Inject

import timber.log.Timber

class AgoraRepository @Inject constructor(private val api: AgoraApi) {

    fun getAgoraToken(requestingUserId: String, otherUserId: String, channelName: String?): Response<AgoraToken> {
        // The when is the return value and has no else, so it must cover every ApiResponse
        // subtype; a new subtype would not compile until it is handled here and in each sibling
        // method.
        return when (val agoraToken = api.getAgoraToken(requestingUserId, otherUserId, channelName)) {
            is ApiResponse.Success -> Response.Success(agoraToken.data)
            is ApiResponse.Error -> {
                Timber.e(
                    "Get Agora Token Failed \nMessage: %s \nCode:  %d",
                    agoraToken.message,
                    agoraToken.code
                )
                // The error code reaches only the log, so callers cannot tell failures apart by
                // code.
                Response.Error.OtherError(agoraToken.message)
            }
        }
    }

    fun sendFeedback(userId: String, callId: String, rating: Int, feedback: String?): Response<VideoCallFeedbackResult> {
        return when (val response = api.sendFeedback(userId, callId, rating, feedback)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> {
                Timber.e(
                    "Send Call Feedback Failed \nMessage: %s \nCode:  %d",
                    response.message,
                    response.code)
                Response.Error.OtherError(response.message)
            }
        }
    }

    /**
     * Forwards to the api's sendCallData, despite the shorter name, and passes the Long payload on
     * unchanged.
     */
    fun sendData(userId: String, matchId: String, duration: Int, callDropped: Boolean): Response<Long> {
        return when (val response = api.sendCallData(userId, matchId, duration, callDropped)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> {
                Timber.e(
                    "Send Call Data Failed \nMessage: %s \nCode:  %d",
                    response.message,
                    response.code
                )
                Response.Error.OtherError(response.message)
            }
        }
    }

    fun sendCallNotification(callingUserId: String, receivingUserId: String, channelName: String): Response<VideoCallNotificationResult> {
        return when (val response = api.sendCallNotification(callingUserId, receivingUserId, channelName)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> {
                Timber.e("Send Call Notification Failed \nMessage: %s \nCode:  %d",
                    response.message,
                    response.code
                )
                Response.Error.OtherError(response.message)
            }
        }
    }

    /**
     * The cancelling user comes first and the other party second, in the same order as the api's
     * parameters.
     */
    fun sendCancelNotification(cancellingUserId: String, otherUserId: String): Response<VideoCallCancelNotificationResult> {
        return when (val response = api.sendCancelNotification(cancellingUserId, otherUserId)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> {
                Timber.e(
                    "Send Cancel Call Notification Failed \nMessage: %s \nCode:  %d",
                    response.message,
                    response.code
                )
                Response.Error.OtherError(response.message)
            }
        }
    }
}
