/*
 * An event carrying a user id and status, timestamped at creation by default.
 */
package com.prilaren.dataobjects

import java.util.Date

data class UserStatusUpdatedEvent(val userId: String, val status: SpeedDaterStatus, val timestamp: Date = Date())
