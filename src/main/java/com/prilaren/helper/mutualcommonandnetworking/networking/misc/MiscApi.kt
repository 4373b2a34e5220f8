/*
 * Declares the blocking notification-tracking and device-registration calls as ApiResponse
 * results, so the repository depends on this contract rather than on Retrofit call types.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.misc

import com.prilaren.helper.mutualcommonandnetworking.dataModels.NotificationTrackingBody
import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse

import java.io.IOException

interface MiscApi {

    fun trackNotification(id: String, requestBody: NotificationTrackingBody): ApiResponse<Any>

    @Throws(IOException::class)
    fun authDevice(model: UserDevice): ApiResponse<UserDevice>

}
