/*
 * Converts an add-on's integer price to dollars; for example, 1999 gives 19.99.
 */
@file:JvmName("ExperienceAddOnModelKt")

package com.prilaren.experiences.supportingFiles.dataObjects

fun ExperienceAddOnModel.getPriceAsDollars(): Float {
    return this.price / 100f
}
