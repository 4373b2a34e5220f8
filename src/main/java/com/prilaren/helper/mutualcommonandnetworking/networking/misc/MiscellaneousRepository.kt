/*
 * Converts MiscApi's ApiResponse results into the app-level Response type, folding every API error
 * into Response.Error.OtherError with its message, code and error body.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.misc

import com.prilaren.helper.mutualcommonandnetworking.dataModels.NotificationTrackingBody
import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MiscellaneousRepository @Inject constructor(
    private val api: MiscApi,
) {

    /**
     * On success the payload is the bare Any object the wrapper creates for a 204 reply.
     */
    fun trackNotification(id: String, body: NotificationTrackingBody): Response<Any> {
        return when (val response = api.trackNotification(id, body)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message, response.code, response.errorBody)
        }
    }

    /**
     * The wrapper reads the error body outside its try block, so an IOException from that read can
     * still reach here.
     */
    @Throws(IOException::class)
    fun authDevice(body: UserDevice): Response<UserDevice> {
        return when (val response = api.authDevice(body)) {
            is ApiResponse.Success -> Response.Success(response.data)
            is ApiResponse.Error -> Response.Error.OtherError(response.message, response.code, response.errorBody)
        }
    }
}
