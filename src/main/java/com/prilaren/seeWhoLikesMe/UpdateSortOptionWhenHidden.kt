/*
 * Updates the fragment's sort option only once the modal sheet's current value is Hidden; while
 * the sheet is expanded or half expanded it returns without changes.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

internal class UpdateSortOptionWhenHidden(val fragment: SeeWhoLikesMeFragment)

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun UpdateSortOptionWhenHidden.invoke() {
    when (fragment.modalSheetState.currentValue) {
        ModalBottomSheetValue.Hidden -> {
            fragment.updateSortOption()
        }
        else -> return
    }
}
