/*
 * Sheet-state predicate that is false only for HalfExpanded and true for Hidden and Expanded.
 */
package com.prilaren.editProfile.personalInformation

import androidx.compose.material.ModalBottomSheetValue

private object NotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean {
        return sheetValue != ModalBottomSheetValue.HalfExpanded
    }
}
