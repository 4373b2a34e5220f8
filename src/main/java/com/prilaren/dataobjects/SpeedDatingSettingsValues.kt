/*
 * Holds two Boolean notification toggles, serialized by Gson under their own property names.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class SpeedDatingSettingsValues(
    @SerializedName("acceptNotifications") val acceptNotifications: Boolean,
    @SerializedName("requestNotifications") val requestNotifications: Boolean
)
