/*
 * Pairs a DaysOfWeekEnum day with a selected flag that, being var, can change after construction.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class DaysAvailableModel(val day: DaysOfWeekEnum, var selected: Boolean)
