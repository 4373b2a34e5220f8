package com.prilaren.editVersion3.personalInformation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

/**
 * allows every state change of the modal bottom sheet except to half expanded.
 */
@OptIn(ExperimentalMaterialApi::class)
internal object NotHalfExpanded : (ModalBottomSheetValue) -> Boolean {

    /**
     * Returning false rejects the change, so the sheet moves only between hidden and expanded.
     */
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean {
        return sheetValue != ModalBottomSheetValue.HalfExpanded
    }
}
