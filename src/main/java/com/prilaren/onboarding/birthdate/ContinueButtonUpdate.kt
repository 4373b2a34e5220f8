/*
 * Keeps the onboarding continue button in step with the birthdate screen's enabled flag by handing
 * the onboarding view model an action for whichever state applies. Both branches build their
 * action from the same view model, helper and collector. Nothing happens when there is no
 * onboarding view model.
 */
package com.prilaren.onboarding.birthdate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.onboarding.OnboardingViewModel

class ContinueButtonUpdate(
    private val continueButtonEnabled: State<MutableState<Boolean>?>,
    private val onboardingViewModel: OnboardingViewModel?,
    private val screen: ProfileScreen,
    private val vm: BirthdateViewModel,
    private val helper: DataCollectionHelper,
    private val dataCollector: PersonalInfoDataCollectingViewModel?
) {
    // A missing enabled state counts as disabled
    operator fun invoke() {
        if (continueButtonEnabled.value?.value == true) {
            // shouldChange is the inverse of screen.required, so enabling the button on a required
            // screen passes false.
            onboardingViewModel?.enableContinueButton(
                ContinueEnabledAction(
                    vm = vm,
                    onboardingViewModel = onboardingViewModel,
                    helper = helper,
                    dataCollector = dataCollector
                ),
                shouldChange = !screen.required
            )
        } else {
            // Only the disabled path receives the screen itself; the enabled path uses nothing
            // from it but its required flag.
            onboardingViewModel?.disableContinueButton(
                screen,
                ContinueDisabledAction(
                    vm = vm,
                    onboardingViewModel = onboardingViewModel,
                    helper = helper,
                    dataCollector = dataCollector
                )
            )
        }
    }
}
