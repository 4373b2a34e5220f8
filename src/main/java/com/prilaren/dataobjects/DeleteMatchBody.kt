/*
 * Request body whose two non-null fields Gson writes as userId and channelId.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class DeleteMatchBody(@SerializedName("userId")val userId: String, @SerializedName("channelId")val channelId: String)
