/*
 * Renders the item of selectable options by handing its stored list data, both view models, the
 * helper and a change callback to SelectableList. It reads onChangeDelegate.value each time it
 * composes, so SelectableList gets whatever callback that State holds at that moment rather than
 * one fixed when the item was built. Skipping and tracing work as in the other list items.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.onboarding.OnboardingViewModel

internal class SelectableListItem(
    private val selectableList: SelectableListData,
    private val vm: SelectableListViewModel,
    private val helper: DataCollectionHelper,
    private val onboardingViewModel: OnboardingViewModel,
    private val dirty: Int,
    private val onChangeDelegate: State<Function1<Boolean, Unit>>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1401543345,
                    changed,
                    -1,
                    "com.prilaren.onboarding.list.LocalList.<anonymous>.<anonymous> (SelectableListScreen.kt:180)",
                )
            }
            // The final argument joins fixed bits with the stored dirty value, shifted three bits
            // left and then masked. For example, dirty 0x10 shifts to 0x80, keeps 0x80 after the
            // mask, and gives 0x1048 or 0x80 = 0x10C8.
            SelectableList(
                selectableList,
                vm,
                helper,
                onboardingViewModel,
                onChangeDelegate.value,
                composer,
                0x1048 or (dirty.shl(3) and 0x380),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
