/*
 * Gives the tax rate as a fraction by dividing by 100, so 8.25 becomes 0.0825.
 */
@file:JvmName("ExperienceLocationModelKt")

package com.prilaren.experiences.supportingFiles.dataObjects

val ExperienceLocationModel.taxRateAsPercent: Double
    get() = taxRate.toDouble() / 100
