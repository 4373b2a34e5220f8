/*
 * Gson maps JSON totalCount onto noteCount; the reveal countdown may be absent, so it is nullable.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class StandardNotesResponse(
    @SerializedName("totalCount") val noteCount: Int,
    val profiles: List<Note>,
    @SerializedName("secondsUntilNextReveal") val secondsUntilNextReveal: Int?
)
