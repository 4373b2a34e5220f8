/*
 * Wires the onboarding back and continue buttons to the list view model each time it runs. The
 * back handler is always replaced. The continue button is then enabled or disabled from the
 * wrapped state's inner boolean, and each path gets its own action that clears the
 * should-set-value flag and moves forward.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.onboarding.OnboardingViewModel

import kotlinx.coroutines.CoroutineScope

internal class SelectableListContinueButtonEffect(
    private val onboardingViewModel: OnboardingViewModel?,
    private val continueButtonEnabled: State<MutableState<Boolean>>,
    private val screen: ProfileScreen,
    private val vm: SelectableListViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        onboardingViewModel?.backButtonCompletionHandler = SelectableListBackAction(vm)
        // Only an explicit true enables the button; any other value takes the disable path.
        if (continueButtonEnabled.value?.value == true) {
            onboardingViewModel?.run {
                // Grey styling applies when the screen is not required, so a still-enabled button
                // looks optional.
                enableContinueButton(
                    SelectableListEnabledContinueAction(
                        vm,
                        onboardingViewModel,
                    ),
                    showContinueButtonAsGrey = !screen.required,
            )

            }
        } else {
            onboardingViewModel?.disableContinueButton(
                screen,
                SelectableListDisabledContinueAction(vm, onboardingViewModel),
            )
        }
    }
}
