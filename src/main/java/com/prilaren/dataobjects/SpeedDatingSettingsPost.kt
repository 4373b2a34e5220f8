/*
 * Wraps the same settings values, but under the singular field name setting.
 */
package com.prilaren.dataobjects

data class SpeedDatingSettingsPost(
    val setting: SpeedDatingSettingsValues
)
