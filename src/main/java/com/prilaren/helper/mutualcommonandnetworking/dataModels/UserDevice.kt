package com.prilaren.helper.mutualcommonandnetworking.dataModels

import com.google.gson.annotations.SerializedName

/**
 * The device's push token as registered with the server for a user.
 */
data class UserDevice(
    @SerializedName("user_id")
    var userId: String? = null,
    var token: String = "",
    var platform: String? = null,
    var application: String? = null
)
