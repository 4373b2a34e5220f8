package com.prilaren.dataobjects

/**
 * A body that carries only an id, such as the signed-in user's id after log-in or sign-up.
 */
data class IdObject(
    val id: String
)
