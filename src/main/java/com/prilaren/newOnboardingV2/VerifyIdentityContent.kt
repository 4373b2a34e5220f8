/*
 * Shows the verify-identity step, keeping one fragment on the activity across recompositions. It
 * hands the screen the shared view model, a commit reference and a callback that stores the
 * fragment.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

/** The verify-identity step of the activity's onboarding flow. */
internal class VerifyIdentityContent(val activity: NewOnboardingMainActivity)

/** Shows the verify-identity step, creating its fragment on first use. */
@Composable
internal operator fun VerifyIdentityContent.invoke(scope: AnimatedDestinationScope<Unit>) {
    /**
     * The fragment is created only while the activity field is null, so each recomposition reuses
     * one instance.
     */
    if (activity.verifyIdentityFragment == null) {
        activity.verifyIdentityFragment = VerifyIdentityFragment()
    }
    activity.verifyIdentityFragment?.let {
        // The callback may replace the activity's fragment with the one the screen reports.
        VerifyIdentityScreen(
                model = activity.onboardingViewModel,
                getCommitFunction = VerifyIdentityCommitRef(activity),
                verifyIdentityFragment = it,
                setFragCompletion =
                VerifyIdentityFragmentCallback(activity)
        )
    }
}
