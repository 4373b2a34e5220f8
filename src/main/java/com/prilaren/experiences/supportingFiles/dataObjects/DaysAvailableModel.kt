/*
 * Pairs a day of the week with a mutable flag, so the selection can be toggled in place.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum

data class DaysAvailableModel(val day: DaysOfWeekEnum,
                              var selected: Boolean)
