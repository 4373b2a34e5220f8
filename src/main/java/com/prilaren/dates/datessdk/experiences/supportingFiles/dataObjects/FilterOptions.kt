/*
 * Holds price bounds as Doubles and a maximum distance as a Float.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class FilterOptions(
    val minPrice: Double,
    val maxPrice: Double,
    val maxDistance: Float
)
