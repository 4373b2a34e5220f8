/*
 * Ends the new-user flow when the observed flag is true.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun handleNewUserFinish(
    onNewUserFinish: State<MutableState<Boolean>?>,
    activity: OnboardingMainActivity
) {
    val value = onNewUserFinish.value
    // A null inner state counts as false.
    if (value != null && value.value) {
        activity.onNewUserFlowFinish()
    }
}
