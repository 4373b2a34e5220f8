/*
 * Pairs a category with a mutable selected flag, and data-class equality includes that flag.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class FilterCategoryModel(
    val category: ExperienceCategoryModel,
    var selected: Boolean
)
