package com.prilaren.models

import java.io.Serializable

/**
 * An interest tag: its id, its text, and the id of the user who holds it (0 when the signed-in
 * user has not picked it).
 */
data class Tag(
    val id: Int = 0,
    val text: String = "",
    val userId: Int = 0
) : Serializable
