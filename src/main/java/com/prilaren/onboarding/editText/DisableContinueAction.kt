/*
 * Callback handed to disableContinueButton; it runs the same steps as EnableContinueAction: clear
 * shouldSetValue, then call onForward.
 */
package com.prilaren.onboarding.editText

import com.prilaren.newOnboardingV2.editText.EditTextViewModel
import com.prilaren.onboarding.OnboardingViewModel

class DisableContinueAction(
    private val vm: EditTextViewModel,
    private val onboardingViewModel: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.addShouldSetValue(false)
        vm.onForward(onboardingViewModel)
    }
}
