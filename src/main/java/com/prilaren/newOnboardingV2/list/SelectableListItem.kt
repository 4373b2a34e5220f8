/*
 * Adapts SelectableList into lazy list item content, passing the list data, view model, helper and
 * onboarding flow through unchanged.
 */
package com.prilaren.newOnboardingV2.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.newOnboardingV2.OnboardingFlow

class SelectableListItem (
    private val selectableList: SelectableListData,
    private val vm: SelectableListViewModel,
    private val helper: DataCollectionHelper,
    private val onboardingViewModel: OnboardingFlow,
    private val onChangeState: State<(Boolean) -> Unit>
): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // onChangeState.value is read at each composition, so a replaced callback reaches
        // SelectableList on recomposition.
        SelectableList(selectableList, vm, helper, onboardingViewModel, onChangeState.value)
    }
}
