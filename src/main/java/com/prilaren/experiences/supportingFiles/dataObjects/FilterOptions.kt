/*
 * Filter limits: a price range as doubles plus a maximum distance as a float.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

data class FilterOptions(val minPrice: Double, val maxPrice: Double, val maxDistance: Float)
