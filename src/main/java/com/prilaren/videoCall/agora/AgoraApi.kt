/*
 * Declares the remote calls behind a video call: alerting the other user to an incoming call or a
 * cancellation, reporting the call's duration and whether it dropped, sending a rating with
 * optional feedback text, and fetching a token for a channel. Each call returns an ApiResponse,
 * which AgoraRepository unwraps.
 */
package com.prilaren.videoCall.agora

import com.prilaren.dataobjects.AgoraToken
import com.prilaren.dataobjects.VideoCallCancelNotificationResult
import com.prilaren.dataobjects.VideoCallFeedbackResult
import com.prilaren.dataobjects.VideoCallNotificationResult
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse

interface AgoraApi {

    fun sendCallNotification(
        callingUserId: String,
        receivingUserId: String,
        channelName: String): ApiResponse<VideoCallNotificationResult>

    fun sendCancelNotification(
        cancellingUserId: String,
        otherUserId: String): ApiResponse<VideoCallCancelNotificationResult>

    fun sendCallData(
        userId: String,
        matchId: String,
        duration: Int,
        callDropped: Boolean
    ): ApiResponse<Long>

    fun sendFeedback(
        userId: String,
        callId: String,
        rating: Int,
        feedback: String?
    ): ApiResponse<VideoCallFeedbackResult>

    /**
     * channelName may be null here, unlike in sendCallNotification, which needs one.
     */
    fun getAgoraToken(
        requestingUserId: String,
        otherUserId: String,
        channelName: String?
    ): ApiResponse<AgoraToken>
}
