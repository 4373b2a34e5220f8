/*
 * Pairs a display title with an optional add-on that may be null.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class AddOnOrPurchasedItemModel(
    val title: String,
    val addOnModel: ExperienceAddOnModel?
)
