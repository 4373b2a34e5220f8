/*
 * Sets the minimum Android version on a dynamic-link Android parameters builder, as a function
 * object that a builder block can take.
 */
package com.prilaren

import com.google.firebase.dynamiclinks.DynamicLink

@Suppress("SpellCheckingInspection")
internal class AndroidParametersLambda(private val minimumAndroidVersion: Int)
    : Function1<DynamicLink.AndroidParameters.Builder, Unit> {
    override fun invoke(androidParameters: DynamicLink.AndroidParameters.Builder) {
        androidParameters.setMinimumVersion(minimumAndroidVersion)
    }
}
