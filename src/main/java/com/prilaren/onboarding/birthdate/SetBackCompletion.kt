/*
 * Registers a BackCompletion on the data collector so that going back runs the birthdate
 * finish-or-continue logic. With no collector, nothing is registered.
 */
package com.prilaren.onboarding.birthdate

import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.onboarding.OnboardingViewModel

class SetBackCompletion(
    private val dataCollector: PersonalInfoDataCollectingViewModel?,
    private val vm: BirthdateViewModel,
    private val onboardingViewModel: OnboardingViewModel?,
    private val helper: DataCollectionHelper
) {
    operator fun invoke() {
        // The collector that stores the completion is also passed into it, so the callback later
        // reaches that same collector.
        dataCollector?.setOnBackCompletion(
            BackCompletion(
                vm = vm,
                onboardingViewModel = onboardingViewModel,
                helper = helper,
                dataCollector = dataCollector
            )
        )
    }
}
