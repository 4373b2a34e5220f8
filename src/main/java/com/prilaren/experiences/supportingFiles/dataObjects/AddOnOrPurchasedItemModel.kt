/*
 * Pairs a display title with an optional add-on model for one item.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

data class AddOnOrPurchasedItemModel(
    val title: String,
    val addOnModel: ExperienceAddOnModel?
)
