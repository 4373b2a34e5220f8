package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

/**
 * Body of a down-swipe on a note: who swiped (userId) on whose note (userIdOrigin).
 */
data class DislikeNote(
    @SerializedName("user_id") val userId: String,
    @SerializedName("user_id_origin") val userIdOrigin: String
)
