/*
 * Records a view of an experience at a list position, with its time as a string.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class TrackDateViewBody(
    @SerializedName("experienceId")
    val experienceId: String,
    val position: Int,
    @SerializedName("viewedAt")
    val viewedAt: String
)
