/*
 * Sets the view model's show-sheet flag to false once the modal sheet's current value is Hidden;
 * otherwise does nothing.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun EditPromptsFragment.hideBottomSheetIfHidden() {
    if (modalSheetState.currentValue == ModalBottomSheetValue.Hidden) {
        editPromptsViewModel.addShowBottomSheet(false)
    }
}
