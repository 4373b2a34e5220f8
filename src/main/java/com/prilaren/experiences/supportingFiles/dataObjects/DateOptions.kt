/*
 * Carries two date flags, which Gson fills from the JSON keys "showMutualDates" and "hasNearby"
 * rather than from the property names.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class DateOptions(@SerializedName("showMutualDates")
                       val showDates: Boolean,
                       @SerializedName("hasNearby")
                       val nearbyDates: Boolean)
