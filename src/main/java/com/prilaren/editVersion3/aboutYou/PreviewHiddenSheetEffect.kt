package com.prilaren.editVersion3.aboutYou

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
class PreviewHiddenSheetEffect(private val fragment: AboutYouFragment) {

    // Keeps the view model in sync once the sheet has been hidden
    suspend operator fun invoke() = fragment.run {
        // Only Hidden writes false back; any other state leaves the stored flag unchanged.
        when (modalSheetState.currentValue) {
            ModalBottomSheetValue.Hidden -> {
                aboutYouViewModel.addShowBottomSheet(false)
            }
            else -> {
            }
        }
    }

}
