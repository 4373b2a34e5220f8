/*
 * Back-completion callback that saves the list value only when it was edited and otherwise
 * continues without saving. Both paths pass along the onboarding view model and data collector,
 * either of which may be null.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.onboarding.OnboardingViewModel

internal class SelectableListBackCompletion(
    private val vm: SelectableListViewModel,
    private val onboardingViewModel: OnboardingViewModel?,
    private val helper: DataCollectionHelper?,
    private val dataCollector: PersonalInfoDataCollectingViewModel?,
) : () -> Unit {
    override fun invoke() {
        // valueWasEdited is read when the callback runs, not when it is built.
        if (vm.valueWasEdited) {
            vm.doSave(
                onboardingViewModel,
                helper,
                dataCollector,
            )
        } else {
            vm.onContinue(
                onboardingViewModel,
                dataCollector,
            )
        }
    }
}
