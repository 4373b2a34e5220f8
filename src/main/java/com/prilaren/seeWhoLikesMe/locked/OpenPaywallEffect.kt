/*
 * When a paywall request is present, opens the paywall at the given starting slide and then passes
 * null to the view model's addOpenSWLMPaywall.
 */
package com.prilaren.seeWhoLikesMe.locked

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.prilaren.dataobjects.OpenSWLMPaywall

fun openPaywallEffect(
    openSWLMPaywall: OpenSWLMPaywall?,
    context: Context,
    paywallResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    startingSlide: String,
    vm: SeeWhoLikesMeLockedViewModel
) {
    // A null openSWLMPaywall does nothing: no paywall opens and the view model is not called.
    openSWLMPaywall?.let {
        openSeeWhoLikesMePaywall(
            context,
            paywallResultLauncher,
            startingSlide
        )
        vm.addOpenSWLMPaywall(null)
    }
}
