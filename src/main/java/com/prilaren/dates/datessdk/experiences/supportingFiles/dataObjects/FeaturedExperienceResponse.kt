/*
 * A list of boosted experiences plus a next string; both can be null.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class FeaturedExperienceResponse(
    val boostedExperiences: ArrayList<ExperienceModel>?,
    val next: String?
)
