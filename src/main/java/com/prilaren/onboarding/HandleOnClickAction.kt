/*
 * Carries out a pending compose action, then clears it.
 */
package com.prilaren.onboarding

import com.prilaren.dataobjects.ComposeActions

internal fun handleOnClickAction(
    actions: ComposeActions?,
    activity: OnboardingMainActivity
) {
    if (actions != null) {
        when (actions) {
            // Only location requests act here; other actions are just cleared.
            ComposeActions.GET_LOCATION -> activity.getLocation()
            else -> {}
        }
        activity.onboardingViewModel.addAction(null)
    }
}
