/*
 * Serves settings from the in-memory cache when it holds fresh data, and otherwise from the
 * server, caching what the server returns. Updates go straight to the server and then fold the
 * returned non-null fields into any cached copy. Both methods turn ApiResponse into Response and
 * keep only the error message, dropping the code.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings

import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.dataModels.GetSettingsResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SettingsRepository @Inject constructor(
    private val api: SettingsApi,
    private val cache: SettingsCache
) {

    fun updateSettings(userId: String, body: JsonObject): Response<GetSettingsResponse> {

        when(val apiResponse = api.updateSettings(userId, body)) {
            is ApiResponse.Success -> {
                // Edits the cached object in place and stores it back. If nothing is cached, the
                // reply is not cached, so the next getSettings call fetches. Example: a reply with
                // notifEmail set and notifMatch null changes notifEmail and keeps the cached
                // notifMatch.
                cache.getSettings().data?.apply {
                    apiResponse.data.notifEmail?.let { notifEmail = it }
                    apiResponse.data.notifMatch?.let { notifMatch = it }
                    apiResponse.data.notifMessage?.let { notifMessage = it }
                    apiResponse.data.notifNotes?.let { notifNotes = it }
                    apiResponse.data.notifAnnouncements?.let { notifAnnouncements = it }
                    apiResponse.data.notifPromotions?.let { notifPromotions = it }
                    apiResponse.data.notifDatesNew?.let { notifDatesNew = it }
                    apiResponse.data.notifDatesReminders?.let { notifDatesReminders = it }
                    apiResponse.data.notifDatesEmail?.let { notifDatesEmail = it }
                    apiResponse.data.showOnlineStatus?.let { showOnlineStatus = it }
                }?.let {
                    cache.updateSettings(it)
                }
                // Returns the server reply, not the merged cached object.
                return Response.Success(apiResponse.data)
            }
            is ApiResponse.Error -> return Response.Error.OtherError(apiResponse.message)
        }

    }

    fun getSettings(userId: String): Response<GetSettingsResponse> {

        val categoriesCache = cache.getSettings()

        // Only a non-stale box with data counts as a hit; otherwise the server is queried, and a
        // success replaces the box.
        if (!categoriesCache.isStale && categoriesCache.data != null) {
            Timber.i("AnnaGreenCow GetSettings Cached " + categoriesCache.data)
            return Response.Success(categoriesCache.data)
        } else {
            when(val apiResponse = api.getSettings(userId)) {
                is ApiResponse.Success -> {
                    Timber.i("AnnaGreenCow GetSettings " + apiResponse.data)
                    cache.updateSettings(apiResponse.data)
                    return Response.Success(apiResponse.data)
                }
                is ApiResponse.Error -> return Response.Error.OtherError(apiResponse.message)
            }
        }
    }
}
