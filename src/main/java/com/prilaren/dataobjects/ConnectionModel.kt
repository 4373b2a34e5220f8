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
) {
    /** A plain swipe on the profile, naming neither a prompt nor a photo. */
    constructor(userId: String, matchUserId: String, liked: Boolean) : this(userId, matchUserId, null, null, liked)
}
