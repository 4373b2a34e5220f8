/*
 * Abstracts the settings server calls behind blocking methods that return ApiResponse;
 * SettingsRepository calls it and SettingsRetrofitApi implements it.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings

import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.dataModels.GetSettingsResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse

interface SettingsApi {

    fun getSettings(userId: String): ApiResponse<GetSettingsResponse>
    fun updateSettings(userId: String, model: JsonObject): ApiResponse<GetSettingsResponse>

}
