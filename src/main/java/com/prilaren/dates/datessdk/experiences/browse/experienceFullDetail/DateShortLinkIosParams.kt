/*
 * Fills the iOS part of a Firebase dynamic link with a fixed App Store id string and a minimum iOS
 * app version of "4.0".
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import com.google.firebase.dynamiclinks.DynamicLink

private object DateShortLinkIosParams : Function1<DynamicLink.IosParameters.Builder, Unit> {
    override fun invoke(iosParams: DynamicLink.IosParameters.Builder) {
        iosParams.setAppStoreId("APP_STORE_ID")
        iosParams.setMinimumVersion("4.0")
    }
}
