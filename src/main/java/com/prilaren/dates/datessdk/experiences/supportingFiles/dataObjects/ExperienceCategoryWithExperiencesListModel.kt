/*
 * Groups a nullable category with its featured flag and the experiences listed under it.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class ExperienceCategoryWithExperiencesListModel (
    val category: ExperienceCategoryModel?,
    val isFeatured: ExperiencesIsFeatured,
    val experiencesList: List<ExperienceModel>
        )
