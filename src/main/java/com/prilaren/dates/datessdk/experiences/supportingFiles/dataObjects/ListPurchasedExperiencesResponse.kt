/*
 * Splits purchased experiences into five nullable lists, so callers must handle null as well as an
 * empty list.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class ListPurchasedExperiencesResponse(
    val refunded: List<PurchasedExperience>?,
    val reviewed: List<PurchasedExperience>?,
    val expired: List<PurchasedExperience>?,
    val usable: List<PurchasedExperience>?,
    val reviewable: List<PurchasedExperience>?
)
