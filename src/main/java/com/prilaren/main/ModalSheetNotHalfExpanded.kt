/*
 * Predicate that accepts every modal sheet value except HalfExpanded.
 */
package com.prilaren.main

import androidx.compose.material.ModalBottomSheetValue

internal object ModalSheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(modalBottomSheetValue: ModalBottomSheetValue): Boolean {
        // Hidden and Expanded return true, and HalfExpanded returns false.
        return modalBottomSheetValue != ModalBottomSheetValue.HalfExpanded
    }
}
