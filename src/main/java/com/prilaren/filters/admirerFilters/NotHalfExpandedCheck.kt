/*
 * True for every ModalBottomSheetValue except HalfExpanded, so only that one state fails.
 */
package com.prilaren.filters.admirerFilters

import androidx.compose.material.ModalBottomSheetValue

object NotHalfExpandedCheck : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(sheetValue: ModalBottomSheetValue) = sheetValue != ModalBottomSheetValue.HalfExpanded
}
