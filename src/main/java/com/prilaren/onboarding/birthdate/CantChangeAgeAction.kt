/*
 * Callback that reports an age which can't be changed to the birthdate view model, passing it the
 * helper.
 */
package com.prilaren.onboarding.birthdate

import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.onboarding.OnboardingViewModel

class CantChangeAgeAction(
    private val dataCollector: PersonalInfoDataCollectingViewModel?,
    private val onboardingViewModel: OnboardingViewModel?,
    private val vm: BirthdateViewModel,
    private val helper: DataCollectionHelper
) : () -> Unit {
    // Only applies when collecting data outside of onboarding
    override fun invoke() {
        // Both conditions must hold: a collector is present and no onboarding view model is. Any
        // other combination makes the call do nothing.
        if (dataCollector != null && onboardingViewModel == null) {
            vm.onCantChangeAge(helper)
        }
    }
}
