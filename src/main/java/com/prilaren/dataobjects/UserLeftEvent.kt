package com.prilaren.dataobjects

/**
 * Speed-dating channel event sent when a user leaves: the id of that user.
 */
data class UserLeftEvent(
    val userId: String
)
