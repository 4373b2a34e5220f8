/*
 * Serializable event holding a match id, an optional message and the requesting user.
 */
package com.prilaren.dataobjects

import java.io.Serializable

data class MatchRequestedEvent(
    val matchId: String,
    val message: String?,
    val requester: SpeedDatingUser
): Serializable
