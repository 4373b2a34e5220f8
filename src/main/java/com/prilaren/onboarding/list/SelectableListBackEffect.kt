/*
 * Registers a SelectableListBackCompletion as the data collector's back-completion handler. With
 * no data collector nothing is registered, so the save-or-continue logic never runs. The helper
 * and onboarding view model may each be null and are passed through unchanged.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.onboarding.OnboardingViewModel

import kotlinx.coroutines.CoroutineScope

internal class SelectableListBackEffect(
    private val dataCollector: PersonalInfoDataCollectingViewModel?,
    private val vm: SelectableListViewModel,
    private val onboardingViewModel: OnboardingViewModel?,
    private val helper: DataCollectionHelper?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        dataCollector?.setOnBackCompletion(
            SelectableListBackCompletion(
                vm,
                onboardingViewModel,
                helper,
                dataCollector,
            ),
        )
    }
}
