/*
 * Three featured levels for an experience: not featured, small, or big.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

enum class ExperiencesIsFeatured {
    NOT_FEATURED,
    IS_SMALL_FEATURED,
    IS_BIG_FEATURED
}
