/*
 * Registers the content for the three destinations of the see-who-likes-me graph: locked, premium
 * and you-liked. Each entry builds a content class around the host fragment and invokes it with
 * the destination scope, so every screen reads its view models from that one fragment.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.destinations.SWLMLockedScreenDestination
import com.prilaren.destinations.SWLMPremiumScreenDestination
import com.prilaren.destinations.YouLikedScreenDestination
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.manualcomposablecalls.composable

internal class SeeWhoLikesMeNavHost(
    private val fragment: SeeWhoLikesMeFragment
) : (ManualComposableCallsBuilder) -> Unit {

    override fun invoke(builder: ManualComposableCallsBuilder) {
        // A new content object is built each time the lambda runs; it holds only the fragment
        // reference, so nothing is lost by rebuilding it.
        builder.composable(
            destination = SWLMLockedScreenDestination,
            content = { LockedScreenContent(fragment)(this) }
        )
        builder.composable(
            destination = SWLMPremiumScreenDestination,
            content = { PremiumScreenContent(fragment)(this) }
        )
        builder.composable(
            destination = YouLikedScreenDestination,
            content = { YouLikedContent(fragment)(this) }
        )
    }
}
