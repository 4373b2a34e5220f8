/*
 * A batch of boosted experiences with an optional next string; both fields may be null.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

data class FeaturedExperienceResponse (
    val boostedExperiences: ArrayList<ExperienceModel>?,
    val next: String?
)
