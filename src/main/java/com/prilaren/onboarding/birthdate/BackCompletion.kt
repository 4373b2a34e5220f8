/*
 * Decides what happens when the user goes back from the birthdate step. An edited birthday is
 * finished through the view model with the helper; otherwise the view model just continues.
 */
package com.prilaren.onboarding.birthdate

import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.onboarding.OnboardingViewModel

class BackCompletion(
    private val vm: BirthdateViewModel,
    private val onboardingViewModel: OnboardingViewModel?,
    private val helper: DataCollectionHelper,
    private val dataCollector: PersonalInfoDataCollectingViewModel?
) : () -> Unit {
    override fun invoke() {
        // The helper is passed only to finish, while onContinue takes just the two optional view
        // models.
        if (vm.birthdayWasEdited) {
            vm.finish(
                onboardingViewModel = onboardingViewModel,
                helper = helper, dataCollector = dataCollector
            )
        }
        else {
            vm.onContinue(
                onboardingViewModel = onboardingViewModel,
                dataCollector = dataCollector
            )
        }
    }
}
