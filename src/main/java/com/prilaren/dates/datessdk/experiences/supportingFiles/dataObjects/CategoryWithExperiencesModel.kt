/*
 * Holds a list of experiences that is non-null but may be empty.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class CategoryWithExperiencesModel(
    val experiences: List<ExperienceModel>
)
