/*
 * Identifies an area by id, with Gson reading its name from the "key" field.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class DatesArea(val areaId: String?, @SerializedName("key")
val name: String?)
