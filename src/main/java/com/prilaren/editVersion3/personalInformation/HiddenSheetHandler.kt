package com.prilaren.editVersion3.personalInformation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

import timber.log.Timber

/**
 * side effect of the modal bottom sheet becoming hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun PersonalInfoFragment.handleModalSheetHidden() {
    // Uses the settled value, so the back action and flag reset run only once the sheet is
    // actually hidden.
    when (modalSheetState.currentValue) {
        ModalBottomSheetValue.Hidden -> {
            // A null callback is skipped and the flag is still cleared.
            dataCollectionViewModel.onDataCollectionBackPressedAlternative?.invoke()
            personalInfoViewModel.addShowBottomSheet(item = false)
            Timber.i("TessaShowBottomSheet hidden")
        }

        else -> {
            // Do nothing here. modal was not hidden.
        }
    }
}
