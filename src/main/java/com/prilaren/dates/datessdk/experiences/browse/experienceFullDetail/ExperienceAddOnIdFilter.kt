/*
 * Predicate that is true only for add-ons whose addOnId is not null, so filtering with it drops
 * add-ons that have no id.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceAddOnModel

private object ExperienceAddOnIdFilter : Function1<ExperienceAddOnModel, Boolean> {
    override fun invoke(it: ExperienceAddOnModel): Boolean = it.addOnId != null
}
