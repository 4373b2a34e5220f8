/*
 * Groups purchased experiences into five nullable lists, any of which may be null.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

data class ListPurchasedExperiencesResponse(
    val refunded: List<PurchasedExperience>?,
    val reviewed: List<PurchasedExperience>?,
    val expired: List<PurchasedExperience>?,
    val usable: List<PurchasedExperience>?,
    val reviewable: List<PurchasedExperience>?
)
