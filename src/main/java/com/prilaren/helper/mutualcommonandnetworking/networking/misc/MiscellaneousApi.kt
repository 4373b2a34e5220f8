/*
 * Holds the Retrofit endpoint interface nested in an otherwise empty class; Retrofit generates its
 * implementation, and each method returns an unexecuted Call the caller must run.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.misc

import com.prilaren.helper.mutualcommonandnetworking.dataModels.NotificationTrackingBody
import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

class MiscellaneousApi {

    interface IMiscellaneousApi {

        @POST("user-device")
        fun authDevice(@Body userDevice: UserDevice): Call<UserDevice>

        /**
         * The reply is kept as a raw ResponseBody, so no model is decoded.
         */
        @PATCH("notifications/{id}")
        fun trackNotification(
            @Path("id") id: String,
            @Body body: NotificationTrackingBody
        ): Call<ResponseBody>

    }


}
