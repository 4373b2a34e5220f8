/*
 * Installs a BackCompletionAction built from the same view models and helper as the data
 * collector's back-completion handler.
 */
package com.prilaren.newOnboardingV2.list

import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.newOnboardingV2.OnboardingFlow

class BackCompletionEffect(
    private val dataCollector: PersonalInfoDataCollectingViewModel?,
    private val vm: SelectableListViewModel,
    private val onboardingViewModel: OnboardingFlow?,
    private val helper: DataCollectionHelper
) {
    operator fun invoke() {
        // Nothing is installed when dataCollector is null; the collector is also passed into the
        // action for doSave or onContinue.
        dataCollector?.setOnBackCompletion(BackCompletionAction(vm, onboardingViewModel, helper, dataCollector))
    }
}
