/*
 * Sets the minimum Android app version on a Firebase dynamic link, picking one of two fixed values
 * by the presenter's application id.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import com.google.firebase.dynamiclinks.DynamicLink

private class DateShortLinkAndroidParams(private val presenter: ExperienceFullDetailPresenter) : Function1<DynamicLink.AndroidParameters.Builder, Unit> {
    override fun invoke(androidParams: DynamicLink.AndroidParameters.Builder) {
        // Only an exact match with "mutual.app" selects the first value; any other id gets the
        // second.
        androidParams.minimumVersion = if (presenter.configFile.APPLICATION_ID == "mutual.app") 1320204 else 1170401
    }
}
