/*
 * Callable wrapper that forwards each invocation to the held paywall callback.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.runtime.Stable

@Stable
internal class OpenPaywallAction(
    private val onOpenPaywall: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOpenPaywall()
    }
}
