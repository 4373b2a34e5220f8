package com.prilaren.speedDating.network

import com.google.gson.JsonObject
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.SpeedDatingSettingsPost
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse

/**
 * Contract bound to SpeedDatingRetrofitApi in SpeedDatingModule. Each call reports its outcome as
 * an ApiResponse, which SpeedDatingRepository maps to Response.
 */
interface SpeedDatingApi {
    // With [filters] (the other version's join), the body is the token and the filters instead.
    fun joinSpeedDating(fcmToken: String, filters: JsonObject? = null): ApiResponse<Any>
    fun exitSpeedDating(): ApiResponse<Any>
    fun heartBeat(): ApiResponse<Any>
    fun leaveChat(): ApiResponse<Any>
    fun continueConversation(matchId: String, willingToContinue: Boolean): ApiResponse<Any>
    fun sendMatchRequest(requestedId: String, message: String? = null): ApiResponse<Any>
    fun acceptMatchRequest(matchId: String, message: String? = null): ApiResponse<Any>
    fun rejectMatchRequest(body: RejectMatchBody): ApiResponse<Any>
    fun cancelMatchRequest(matchId: String): ApiResponse<Any>
    fun updateSettings(model: SpeedDatingSettingsPost): ApiResponse<Any>
}
