/*
 * A singleton function object over ModalBottomSheetValue that returns true for any value other
 * than HalfExpanded, such as Hidden or Expanded.
 */
package com.prilaren.speedDating

import androidx.compose.material.ModalBottomSheetValue

/**
 * Confirms every sheet state change except a move to the half-expanded state.
 */
object SpeedDatingBottomSheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean {
        return sheetValue != ModalBottomSheetValue.HalfExpanded
    }

}
