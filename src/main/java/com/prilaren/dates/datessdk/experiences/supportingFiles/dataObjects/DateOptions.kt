/*
 * Two date flags whose Kotlin names differ from the Gson keys they are read from, showMutualDates
 * and hasNearby.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class DateOptions(
    @SerializedName("showMutualDates")
    val showDates: Boolean,
    @SerializedName("hasNearby")
    val nearbyDates: Boolean
)
