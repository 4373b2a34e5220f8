/*
 * Registers a back-completion handler on the data collector: an edited birthdate is saved through
 * finish, otherwise the flow just continues; with no collector nothing is registered.
 */
package com.prilaren.newOnboardingV2.birthdate

import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.newOnboardingV2.OnboardingFlow

internal fun birthdateBackCompletionEffect(
    dataCollector: PersonalInfoDataCollectingViewModel?,
    vm: BirthdateViewModel,
    onboardingViewModel: OnboardingFlow?,
    helper: DataCollectionHelper
) {
    dataCollector?.setOnBackCompletion {
        if (vm.birthdayWasEdited) {
            vm.finish(onboardingViewModel, helper, dataCollector)
        } else {
            vm.onContinue(onboardingViewModel, dataCollector)
        }
    }
}
