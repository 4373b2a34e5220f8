/*
 * Wires the onboarding flow's back and continue buttons to the list view model. Back gets a
 * BackButtonAction, and continue is enabled or disabled from the current continue state, each with
 * its own action.
 */
package com.prilaren.newOnboardingV2.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.newOnboardingV2.OnboardingFlow

class ContinueButtonStateEffect(
    private val onboardingViewModel: OnboardingFlow?,
    private val continueButtonEnabled: State<MutableState<Boolean>?>,
    private val screen: ProfileScreen,
    private val vm: SelectableListViewModel
) {
    operator fun invoke() {
        onboardingViewModel?.backButtonCompletionHandler = BackButtonAction(vm)

        // A missing inner state counts as disabled: continueButtonEnabled.value == null leads to
        // disableContinueButton with the screen.
        if (continueButtonEnabled.value?.value ?: false) {
            onboardingViewModel?.enableContinueButton(
                ContinueEnabledAction(vm, onboardingViewModel)
            )
        } else {
            onboardingViewModel?.disableContinueButton(
                screen,
                ContinueDisabledAction(vm, onboardingViewModel)
            )
        }
    }
}
