/*
 * Three featured levels: not featured, small featured and big featured.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

enum class ExperiencesIsFeatured {
    NOT_FEATURED, IS_SMALL_FEATURED, IS_BIG_FEATURED
}
