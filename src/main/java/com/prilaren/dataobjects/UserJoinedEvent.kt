package com.prilaren.dataobjects

/**
 * Equality and hashCode depend only on the wrapped SpeedDatingUser.
 */
data class UserJoinedEvent(val user: SpeedDatingUser)
