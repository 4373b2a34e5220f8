/*
 * Experiences returned for one category ID, with an optional next string.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

data class GetExperiencesWithinCategoryResponse(
    val categoryId: String,
    val experiences: ArrayList<ExperienceModel>,
    val next: String?
)
