/*
 * Divides taxRate by 100 as a Double, so 8.25f gives about 0.0825.
 */
@file:JvmName("ExperienceLocationModelKt")

package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

fun ExperienceLocationModel.getTaxRateAsPercent() = this.taxRate / 100.0
