/*
 * Turns the ApiResponse from an injected SDApi into the app's Response type, so callers see either
 * the user list or an error message.
 */
package com.prilaren.speedDating.network.sdApi

import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import javax.inject.Inject

class SDRepository @Inject constructor(private val speedDatingApi: SDApi) {

    fun getList(): Response<List<SpeedDatingUser>> {
        // Covers ApiResponse's two cases; every error becomes OtherError with its message only,
        // and the numeric code is dropped here.
        return when (val response = speedDatingApi.getList()) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message)
        }
    }
}
