/*
 * Wraps a nullable user id, which Gson maps to the user_id JSON key.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class UserIdObject(
    @SerializedName("user_id")
    val userId: String?
)
