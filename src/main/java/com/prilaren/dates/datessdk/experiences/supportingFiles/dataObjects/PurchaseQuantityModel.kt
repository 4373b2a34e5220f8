/*
 * Pairs an experience id with an integer count, without Gson annotations.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class PurchaseQuantityModel(
    val experienceId: String,
    val count: Int
)
