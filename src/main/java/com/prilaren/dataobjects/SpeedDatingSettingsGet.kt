/*
 * Wraps the settings values under the plural field name settings.
 */
package com.prilaren.dataobjects

data class SpeedDatingSettingsGet(
    val settings: SpeedDatingSettingsValues
)
