package com.prilaren.editVersion3.personalInformation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * side effect of closing the data collection bottom sheet once it should no longer be shown.
 */
internal fun PersonalInfoFragment.closeDataCollectionSheetIfDismissed(
    showBottomSheetFromDataCollector: State<MutableState<Boolean>?>,
) {
    // A null outer state means nothing to check. The sheet closes only when the inner flag is
    // false.
    showBottomSheetFromDataCollector.value?.let { stateChange ->
        if (!stateChange.value) {
            closeDataCollectionBottomSheet()
        }
    }
}
