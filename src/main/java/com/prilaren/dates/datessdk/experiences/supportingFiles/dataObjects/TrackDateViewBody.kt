/*
 * Gson request body holding an experience id, a list position and a view time kept as a string.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class TrackDateViewBody(
        @SerializedName("experienceId")
        val experienceId: String,
        val position: Int,
        @SerializedName("viewedAt")
        val viewedAt: String
)
