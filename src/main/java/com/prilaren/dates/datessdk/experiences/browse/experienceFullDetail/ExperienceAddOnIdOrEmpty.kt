/*
 * Maps an add-on to its addOnId, and turns a null id into an empty string, so the result is never
 * null.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceAddOnModel

private object ExperienceAddOnIdOrEmpty : Function1<ExperienceAddOnModel, String> {
    override fun invoke(it: ExperienceAddOnModel): String = it.addOnId ?: ""
}
