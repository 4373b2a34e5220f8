/*
 * Holds a mutable list of experiences plus a nullable next string.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import java.util.ArrayList

data class GetFilteredExperiencesResponse(
    val experiences: ArrayList<ExperienceModel>,
    val next: String?
)
