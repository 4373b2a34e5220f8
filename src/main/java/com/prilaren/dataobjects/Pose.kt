package com.prilaren.dataobjects

import java.io.Serializable

/**
 * A pose the user copies in a verification selfie: its id, the example picture's url and the
 * text that describes it.
 */
data class Pose(
    val id: Long,
    val url: String,
    val description: String
) : Serializable
