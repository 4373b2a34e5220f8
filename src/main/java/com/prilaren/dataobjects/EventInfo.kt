/*
 * Gson-mapped pair of a nullable ticketId and an isNew flag.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class EventInfo(@SerializedName("ticketId") val ticketId: String?, @SerializedName("isNew") val isNew: Boolean)
