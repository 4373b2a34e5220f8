/*
 * Rejects any bottom-sheet change into HalfExpanded and allows every other target value.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
internal object NotHalfExpandedPredicate : Function1<ModalBottomSheetValue, Boolean> {
    /**
     * Used as confirmValueChange, so returning false keeps the sheet at its current value.
     */
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean =
        sheetValue != ModalBottomSheetValue.HalfExpanded
}
