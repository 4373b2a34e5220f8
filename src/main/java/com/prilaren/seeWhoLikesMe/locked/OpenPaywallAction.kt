/*
 * Captures a context, the paywall result launcher and a starting slide name, so a plain
 * no-argument call can later open the paywall through openSeeWhoLikesMePaywall.
 */
package com.prilaren.seeWhoLikesMe.locked

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal class OpenPaywallAction(
    private val context: Context,
    private val paywallResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val startingSlide: String
) : () -> Unit {
    override fun invoke() {
        openSeeWhoLikesMePaywall(context, paywallResultLauncher, startingSlide)
    }
}
