/*
 * Wraps one experience category with a mutable flag for whether it is selected.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

data class FilterCategoryModel (
    val category: ExperienceCategoryModel,
    var selected: Boolean
)
