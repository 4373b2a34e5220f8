/*
 * Links the onboarding model's back and continue buttons to this edit-text view model; each call
 * replaces the back handler and picks the enabled or disabled action from the current flag.
 */
package com.prilaren.onboarding.editText

import com.prilaren.newOnboardingV2.editText.EditTextViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.onboarding.OnboardingViewModel

fun updateContinueButton(
    model: OnboardingViewModel?,
    continueButtonEnabled: State<MutableState<Boolean>?>,
    screen: ProfileScreen,
    vm: EditTextViewModel,
) {
    model?.backButtonCompletionHandler = BackButtonCompletionHandler(vm)

    // A null inner state counts as disabled; optional screens (required false) ask for hidden
    // fields to be cleared.
    if (continueButtonEnabled.value?.value == true) {
        model?.enableContinueButton(
            EnableContinueAction(vm, model),
            skipIsVisible = !screen.required,
        )
    } else {
        model?.disableContinueButton(screen, DisableContinueAction(vm, model))
    }
}
