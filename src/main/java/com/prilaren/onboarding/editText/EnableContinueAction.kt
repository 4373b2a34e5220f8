/*
 * Continue callback for the enabled state: it clears shouldSetValue first, then moves the flow
 * forward through onForward.
 */
package com.prilaren.onboarding.editText

import com.prilaren.newOnboardingV2.editText.EditTextViewModel
import com.prilaren.onboarding.OnboardingViewModel

class EnableContinueAction(
    private val vm: EditTextViewModel,
    private val onboardingViewModel: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.addShouldSetValue(false)
        vm.onForward(onboardingViewModel)
    }
}
