/*
 * Request body reporting a view of a boost; Gson serializes source and position under their Kotlin
 * field names.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class BoostDateViewBody(
    @field:SerializedName("boostOrderId") val boostOrderId: String,
    val source: String,
    val position: Int,
    @field:SerializedName("viewedAt") val viewedAt: String
)
