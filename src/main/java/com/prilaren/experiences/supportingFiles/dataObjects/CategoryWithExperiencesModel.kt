/*
 * Holds the list of experiences that belong to one category.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

data class CategoryWithExperiencesModel(
    val experiences: List<ExperienceModel>
)
