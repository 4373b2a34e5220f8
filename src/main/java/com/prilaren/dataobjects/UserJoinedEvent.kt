package com.prilaren.dataobjects

import java.util.Date

/**
 * Equality and hashCode depend on the wrapped SpeedDatingUser and the time of the join.
 */
data class UserJoinedEvent(val user: SpeedDatingUser, val timestamp: Date = Date())
