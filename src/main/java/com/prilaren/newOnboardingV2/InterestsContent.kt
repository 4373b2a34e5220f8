package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable
import com.prilaren.editVersion3.interests.InterestsFragment
import com.prilaren.editVersion3.interests.InterestsScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

/** The interests step of the activity's onboarding flow. */
internal class InterestsContent(val activity: NewOnboardingMainActivity)

/** Shows the interests step, creating its fragment on first use. */
@Composable
internal operator fun InterestsContent.invoke(scope: AnimatedDestinationScope<Unit>) {
    // Creates the fragment only once; recompositions find it on the activity and skip this.
    if (activity.interestsFragment == null) {
        activity.interestsFragment = InterestsFragment()
    }
    // let gives a non-null value from the mutable property.
    activity.interestsFragment?.let {
        InterestsScreen(
            model = activity.onboardingViewModel,
            getCommitFunction = InterestsCommitRef(activity),
            interestsFragment = it,
            setFragCompletion =
            InterestsFragmentCallback(activity)
        )
    }
}
