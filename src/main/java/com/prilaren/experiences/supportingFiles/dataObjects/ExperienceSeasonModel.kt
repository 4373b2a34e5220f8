/*
 * Holds one season as a pair of start and end dates.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import java.util.Date

data class ExperienceSeasonModel (
    val startDate: Date,
    val endDate: Date
)
