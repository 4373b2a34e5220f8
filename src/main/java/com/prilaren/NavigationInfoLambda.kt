/*
 * Turns on forced redirect in a dynamic-link navigation-info builder; as a stateless singleton,
 * one instance serves every link.
 */
package com.prilaren

import com.google.firebase.dynamiclinks.DynamicLink

@Suppress("SpellCheckingInspection")
internal object NavigationInfoLambda : Function1<DynamicLink.NavigationInfoParameters.Builder, Unit> {
    override fun invoke(navigationInfoParameters: DynamicLink.NavigationInfoParameters.Builder) {
        navigationInfoParameters.setForcedRedirectEnabled(true)
    }
}
