/*
 * Reads the fragment's sheet state once, when called, and does not wait for it to change.
 */
package com.prilaren.editProfile.personalInformation

import androidx.compose.material.ModalBottomSheetValue
import timber.log.Timber

/**
 * Runs the alternative back action once the sheet has been hidden.
 */
private suspend fun hideSheetIfHidden(
    fragment: PersonalInfoFragment,
){
    when(fragment.modalSheetState.currentValue) {
        ModalBottomSheetValue.Hidden -> {
            // When no alternative callback is set, the safe call skips it, but the log line below
            // still runs.
            fragment.dataCollectionViewModel.onDataCollectionBackPressedAlternative?.invoke()
            Timber.i("DebugShowBottomSheet hidden")
        }
        ModalBottomSheetValue.Expanded -> {}
        ModalBottomSheetValue.HalfExpanded -> {}
    }
}
