/*
 * Divides price by 100 to give a dollar value, so 1250 gives 12.5f.
 */
@file:JvmName("ExperienceAddOnModelKt")

package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

val ExperienceAddOnModel.priceAsDollars: Float
    get() = price / 100f
