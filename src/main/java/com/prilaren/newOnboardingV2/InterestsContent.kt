package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable
import com.prilaren.editVersion3.interests.InterestsFragment
import com.prilaren.editVersion3.interests.InterestsScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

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
            onboardingViewModel = activity.onboardingViewModel,
            commit = InterestsCommitRef(activity),
            fragment = it,
            callback =
            InterestsFragmentCallback(activity)
        )
    }
}
