/*
 * Bundles an optional category with an ExperiencesIsFeatured value and its list of experiences.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

data class ExperienceCategoryWithExperiencesListModel(val category: ExperienceCategoryModel?, val isFeatured: ExperiencesIsFeatured, val experiencesList: List<ExperienceModel>)
