/*
 * Fetches gold and standard notes for a user from AdmirersApi, serving gold notes from
 * AdmirersCache when it holds fresh data. Server results for ACTIVE are written back to the cache,
 * so a later cached read can skip the network. API errors become Response.Error.OtherError
 * carrying the message, code and error body.
 */
package com.prilaren.api.repos

import com.prilaren.api.apiInterfaces.AdmirersApi
import com.prilaren.api.cache.AdmirersCache
import com.prilaren.dataobjects.GoldNote
import com.prilaren.dataobjects.ProNoteSource
import com.prilaren.dataobjects.StandardNotesResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdmirersRepository @Inject constructor(
    private val api: AdmirersApi,
    private val cache: AdmirersCache
) {
    fun getGoldNotes(
        userId: String,
        status: ProNoteSource,
        fromCache: Boolean = true
    ): Response<List<GoldNote>> {
        // INACTIVE never consults the cache. Any other status with fromCache true reads the cached
        // active notes and falls back to the server when the box is stale or its data is null.
        return if (status == ProNoteSource.INACTIVE) {
            getGoldNotesFromServer(userId, status)
        } else {
            if (fromCache) {
                val activeNotes = cache.getActiveGoldNotes()
                val data = activeNotes.data
                return if (activeNotes.isStale || data == null) {
                    getGoldNotesFromServer(userId, status)
                } else {
                    Response.Success(data)
                }
            } else {
                getGoldNotesFromServer(userId, status)
            }
        }
    }

    private fun getGoldNotesFromServer(
        userId: String,
        status: ProNoteSource
    ): Response<List<GoldNote>> {
        // The status is sent as its lowercased enum name, so ProNoteSource.ACTIVE becomes
        // "active".
        return when (val response = api.getGoldNotes(userId, status.name.lowercase())) {
            is ApiResponse.Success -> {
                // Only ACTIVE results are saved; other statuses still return the server data
                // uncached.
                if (status == ProNoteSource.ACTIVE) {
                    cache.saveActiveGoldNotes(response.data)
                }
                Response.Success(response.data)
            }
            is ApiResponse.Error -> Response.Error.OtherError(
                response.message,
                response.code,
                response.errorBody
            )
        }
    }

    fun getStandardNotes(userId: String): Response<StandardNotesResponse> {
        return when (val response = api.getNotes(userId)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(
                response.message,
                response.code,
                response.errorBody
            )
        }
    }

    fun removeActiveGoldNote(userId: String) {
        cache.removeActiveGoldNote(userId)
    }
}
