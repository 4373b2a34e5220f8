package com.prilaren.speedDating.network

import com.google.gson.JsonObject
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.SpeedDatingSettingsPost
import com.prilaren.dataobjects.SpeedDatingSettingsValues
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import javax.inject.Inject

/**
 * Translates ApiResponse into Response. Every API error becomes Response.Error.OtherError carrying
 * only its message, so callers cannot tell error kinds apart.
 */
class SpeedDatingRepository @Inject constructor(
    private val speedDatingApi: SpeedDatingApi,
    private val cache: SpeedDatingCache
) {
    fun joinSpeedDating(fcmToken: String, filters: JsonObject? = null): Response<Any> = when (val response = speedDatingApi.joinSpeedDating(fcmToken, filters)) {
        is ApiResponse.Success -> Response.Success(response.data)
        is ApiResponse.Error -> Response.Error.OtherError(response.message)
    }

    fun sendHeartbeat(): Response<Any> = when (val response = speedDatingApi.heartBeat()) {
        is ApiResponse.Success -> Response.Success(response.data)
        is ApiResponse.Error -> Response.Error.OtherError(response.message)
    }

    fun continueConversation(matchId: String, willingToContinue: Boolean): Response<Any> = 
        when (val response = speedDatingApi.continueConversation(matchId, willingToContinue)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message)
        }

    fun exitSpeedDating(): Response<Any> = when (val response = speedDatingApi.exitSpeedDating()) {
        is ApiResponse.Success -> Response.Success(response.data)
        is ApiResponse.Error -> Response.Error.OtherError(response.message)
    }

    fun leaveChat(): Response<Any> = when (val response = speedDatingApi.leaveChat()) {
        is ApiResponse.Success -> Response.Success(response.data)
        is ApiResponse.Error -> Response.Error.OtherError(response.message)
    }

    fun sendMatchRequest(requestedId: String, message: String? = null): Response<Any> = when (val response = speedDatingApi.sendMatchRequest(requestedId, message)) {
        is ApiResponse.Success -> Response.Success(response.data)
        is ApiResponse.Error -> Response.Error.OtherError(response.message)
    }

    fun acceptMatchRequest(matchId: String, message: String? = null): Response<Any> = when (val response = speedDatingApi.acceptMatchRequest(matchId, message)) {
        is ApiResponse.Success -> Response.Success(response.data)
        is ApiResponse.Error -> Response.Error.OtherError(response.message)
    }

    fun rejectMatchRequest(body: RejectMatchBody): Response<Any> = 
        when (val response = speedDatingApi.rejectMatchRequest(body)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message)
        }

    fun cancelMatchRequest(matchId: String): Response<Any> = when (val response = speedDatingApi.cancelMatchRequest(matchId)) {
        is ApiResponse.Success -> Response.Success(response.data)
        is ApiResponse.Error -> Response.Error.OtherError(response.message)
    }

    /**
     * The cache changes only after the server accepts the update. A failed update leaves the
     * previously cached settings in place.
     */
    fun updateSettings(model: SpeedDatingSettingsPost): Response<Any> = when (val response = speedDatingApi.updateSettings(model)) {
        is ApiResponse.Success -> {
            saveSettingsToCache(model.setting)
            Response.Success(response.data)
        }
        is ApiResponse.Error -> Response.Error.OtherError(response.message)
    }

    /**
     * Overwrites any cached settings. With SpeedDatingMemoryCache bound, the new value is also
     * marked fresh.
     */
    fun saveSettingsToCache(model: SpeedDatingSettingsValues) {
        cache.saveSettings(model)
    }

    /**
     * Always returns Success and never calls the server. An empty or stale cache yields
     * SpeedDatingSettingsValues(false, false), not an error.
     */
    fun getSettings(): Response<SpeedDatingSettingsValues> {
        val settings = cache.getSettings()
        val data = settings.data
        // Fall back to defaults when the cached settings are missing or stale
        return if (settings.isStale || data == null) Response.Success<SpeedDatingSettingsValues>(
            SpeedDatingSettingsValues(false, false)
        )
        else Response.Success(data)
    }
}
