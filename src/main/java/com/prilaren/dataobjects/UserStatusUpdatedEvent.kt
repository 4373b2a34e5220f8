package com.prilaren.dataobjects

/**
 * Carries the new SpeedDaterStatus for the user with this userId.
 */
data class UserStatusUpdatedEvent(val userId: String, val status: SpeedDaterStatus)
