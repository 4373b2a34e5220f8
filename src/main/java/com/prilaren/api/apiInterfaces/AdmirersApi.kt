/*
 * Declares two note fetches per user, each wrapped in ApiResponse; gold notes also take a status
 * string and come back as a plain list.
 */
package com.prilaren.api.apiInterfaces

import com.prilaren.dataobjects.GoldNote
import com.prilaren.dataobjects.StandardNotesResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse

interface AdmirersApi {
    fun getNotes(userId: String): ApiResponse<StandardNotesResponse>

    fun getGoldNotes(
        userId: String,
        status: String
    ): ApiResponse<List<GoldNote>>
}
