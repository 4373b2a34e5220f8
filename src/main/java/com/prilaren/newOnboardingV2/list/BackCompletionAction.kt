/*
 * Callable that decides what happens once back completes, using whether the list view model
 * reports an edited value.
 */
package com.prilaren.newOnboardingV2.list

import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.newOnboardingV2.OnboardingFlow

class BackCompletionAction(
    private val vm: SelectableListViewModel,
    private val onboardingViewModel: OnboardingFlow?,
    private val helper: DataCollectionHelper,
    private val dataCollector: PersonalInfoDataCollectingViewModel?
) : () -> Unit {
    override fun invoke() {
        // Edited values go through doSave, which also needs the helper; otherwise saving is
        // skipped and onContinue moves on.
        if (vm.valueWasEdited) {
            vm.doSave(onboardingViewModel, helper, dataCollector)
        } else {
            vm.onContinue(onboardingViewModel, dataCollector)
        }
    }
}
