package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

/** Shows the verify-identity step, creating its fragment on first use. */
@Composable
internal operator fun VerifyIdentityContent.invoke(scope: AnimatedDestinationScope<Unit>) {
    // Checked on every recomposition; only the first pass creates a fragment, later passes reuse
    // the stored one.
    if (activity.verifyIdentityFragment == null) {
        activity.verifyIdentityFragment = VerifyIdentityFragment()
    }
    // let yields a non-null value from the mutable property.
    activity.verifyIdentityFragment?.let {
        VerifyIdentityScreen(
                onboardingViewModel = activity.onboardingViewModel,
                commit = VerifyIdentityCommitRef(activity),
                fragment = it,
                callback =
                VerifyIdentityFragmentCallback(activity)
        )
    }
}
