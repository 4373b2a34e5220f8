/*
 * Triggers the presenter's user call when the observed flag is true.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun handleMakeUserCall(
    makeUserCall: State<MutableState<Boolean>?>,
    activity: OnboardingMainActivity
) {
    val value = makeUserCall.value
    if (value != null && value.value) {
        activity.presenter.makeUserCall()
        // Resetting to false stops repeated calls.
        activity.onboardingViewModel.addMakeUserCall(false)
    }
}
