/*
 * Area record in which Gson fills name from the JSON key called key.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class DatesArea(
    val areaId: String?,
    @SerializedName("key")
    val name: String?
)
