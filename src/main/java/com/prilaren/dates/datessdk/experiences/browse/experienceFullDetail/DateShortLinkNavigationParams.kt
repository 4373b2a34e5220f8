/*
 * Configures the navigation info of a Firebase dynamic link.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import com.google.firebase.dynamiclinks.DynamicLink

private object DateShortLinkNavigationParams : Function1<DynamicLink.NavigationInfoParameters.Builder, Unit> {
    override fun invoke(navInfo: DynamicLink.NavigationInfoParameters.Builder) {
        // With this flag true, opening the link skips the preview page and redirects at once.
        navInfo.setForcedRedirectEnabled(true)
    }
}
