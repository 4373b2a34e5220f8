/*
 * Gson body that reports a boost view; source and position serialize under their property names.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class BoostDateViewBody(
    @SerializedName("boostOrderId")
    val boostOrderId: String,

    val source: String,

    val position: Int,

    @SerializedName("viewedAt")
    val viewedAt: String
)
