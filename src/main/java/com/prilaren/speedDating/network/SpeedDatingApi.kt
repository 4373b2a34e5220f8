package com.prilaren.speedDating.network

import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.SpeedDatingSettingsPost
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse

/**
 * Contract bound to SpeedDatingRetrofitApi in SpeedDatingModule. Each call reports its outcome as
 * an ApiResponse, which SpeedDatingRepository maps to Response.
 */
interface SpeedDatingApi {
    fun joinSpeedDating(fcmToken: String): ApiResponse<Any>
    fun exitSpeedDating(): ApiResponse<Any>
    fun heartBeat(): ApiResponse<Any>
    fun leaveChat(): ApiResponse<Any>
    fun continueConversation(matchId: String, willingToContinue: Boolean): ApiResponse<Any>
    fun sendMatchRequest(requestedId: String): ApiResponse<Any>
    fun acceptMatchRequest(matchId: String): ApiResponse<Any>
    fun rejectMatchRequest(body: RejectMatchBody): ApiResponse<Any>
    fun cancelMatchRequest(matchId: String): ApiResponse<Any>
    fun updateSettings(model: SpeedDatingSettingsPost): ApiResponse<Any>
}
