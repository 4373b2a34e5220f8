/*
 * Plain holder of four strings and an integer priority for a featured slot.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class FeaturedDateSlot(
    val context: String,
    val imageUrl: String,
    val activeStatus: String,
    val message: String,
    val priority: Int
)
