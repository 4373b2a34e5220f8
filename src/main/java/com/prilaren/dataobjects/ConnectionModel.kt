/*
 * Pairs userId with matchUserId plus a liked flag; promptId and photoId are nullable.
 */
package com.prilaren.dataobjects

data class ConnectionModel(
    var userId: String,
    var matchUserId: String,
    val promptId: String?,
    val photoId: String?,
    var liked: Boolean
)
