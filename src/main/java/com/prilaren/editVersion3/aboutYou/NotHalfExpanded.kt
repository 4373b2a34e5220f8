/*
 * Vetoes bottom-sheet changes to HalfExpanded and allows every other target, for use as a
 * confirmValueChange check.
 */
package com.prilaren.editVersion3.aboutYou

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
class NotHalfExpanded : (ModalBottomSheetValue) -> Boolean {

    override fun invoke(sheetValue: ModalBottomSheetValue) = sheetValue != ModalBottomSheetValue.HalfExpanded
}
