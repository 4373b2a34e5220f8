/*
 * A join record that also keeps the search filters beside the time and settings.
 */
package com.prilaren.dataobjects

import java.util.Date

data class SpeedDatingSelfJoinEventLegacy(
    val timestamp: Date,
    val settings: SpeedDatingSettingsValues,
    val filters: SpeedDatingFilters
)
