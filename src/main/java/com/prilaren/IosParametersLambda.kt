/*
 * Fills a dynamic-link iOS parameters builder with the App Store id and minimum iOS version given
 * at construction, as a function object.
 */
package com.prilaren

import com.google.firebase.dynamiclinks.DynamicLink

@Suppress("SpellCheckingInspection")
internal class IosParametersLambda(private val appStoreId: String,
                                   private val minimumIOSVersion: String) : Function1<DynamicLink.IosParameters.Builder, Unit> {
    override fun invoke(iosParameters: DynamicLink.IosParameters.Builder) {
        iosParameters.setAppStoreId(appStoreId)
        iosParameters.setMinimumVersion(minimumIOSVersion)
    }
}
