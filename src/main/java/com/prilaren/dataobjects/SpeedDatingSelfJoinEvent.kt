/*
 * Records when a user joined speed dating, with the settings then in use.
 */
package com.prilaren.dataobjects

import java.util.Date

data class SpeedDatingSelfJoinEvent(
    val timestamp: Date,
    val settings: SpeedDatingSettingsValues
)
