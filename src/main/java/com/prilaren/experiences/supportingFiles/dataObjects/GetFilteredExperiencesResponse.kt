/*
 * A non-null list of filtered experiences, with an optional next string.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

data class GetFilteredExperiencesResponse(
    val experiences: ArrayList<ExperienceModel>,
    val next: String?
)
