package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable
import com.prilaren.editVersion3.aboutYou.AboutYouFragment
import com.prilaren.editVersion3.aboutYou.AboutYouScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

/** The about-you step of the activity's onboarding flow. */
internal class AboutYouContent(val activity: NewOnboardingMainActivity)

/** Shows the about-you step, creating its fragment on first use. */
@Composable
internal operator fun AboutYouContent.invoke(scope: AnimatedDestinationScope<Unit>) {
    // Runs each recomposition; storing the fragment on the activity makes later passes reuse it.
    if (activity.aboutYouFragment == null) {
        activity.aboutYouFragment = AboutYouFragment()
    }
    // let gives a non-null value from the mutable property.
    activity.aboutYouFragment?.let {
        AboutYouScreen(
                model = activity.onboardingViewModel,
                getCommitFunction = AboutYouCommitReference(activity),
                aboutYouFragment = it,
                setFragCompletion = AboutYouFragmentCallback(activity, scope)
        )
    }
}
