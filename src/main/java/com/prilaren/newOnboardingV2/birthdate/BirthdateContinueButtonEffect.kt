/*
 * Chooses which continue action the onboarding flow receives, based on a nested Compose state
 * saying whether the button is enabled. The actions come from the two builders below: the enabled
 * one saves through finish, and the disabled one moves on through onContinue without saving.
 */
package com.prilaren.newOnboardingV2.birthdate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.newOnboardingV2.OnboardingFlow

internal fun birthdateContinueButtonEffect(
    continueButtonEnabled: State<MutableState<Boolean>?>,
    onboardingViewModel: OnboardingFlow?,
    screen: ProfileScreen,
    vm: BirthdateViewModel,
    helper: DataCollectionHelper,
    dataCollector: PersonalInfoDataCollectingViewModel?
) {
    // Only a non-null inner state holding true counts as enabled; a null inner state or false
    // takes the disabled path.
    if (continueButtonEnabled.value?.value == true) {
        // Both branches do nothing when there is no onboarding flow.
        onboardingViewModel?.enableContinueButton(
            birthdateEnableContinueAction(
                vm,
                onboardingViewModel,
                helper,
                dataCollector
            )
        )
    } else {
        // Only this path passes the screen along with the action.
        onboardingViewModel?.disableContinueButton(
            screen,
            birthdateDisableContinueAction(
                vm,
                onboardingViewModel,
                helper,
                dataCollector
            )
        )
    }
}

/**
 * Forward with a date picked: the view model checks the age, asks for confirmation and saves.
 */
internal fun birthdateEnableContinueAction(
    vm: BirthdateViewModel,
    onboardingViewModel: OnboardingFlow?,
    helper: DataCollectionHelper,
    dataCollector: PersonalInfoDataCollectingViewModel?
): () -> Unit = { vm.finish(onboardingViewModel, helper, dataCollector) }

/**
 * Forward with no date picked (a screen that is not required): moves on without saving.
 */
internal fun birthdateDisableContinueAction(
    vm: BirthdateViewModel,
    onboardingViewModel: OnboardingFlow?,
    helper: DataCollectionHelper,
    dataCollector: PersonalInfoDataCollectingViewModel?
): () -> Unit = { vm.onContinue(onboardingViewModel, dataCollector) }
