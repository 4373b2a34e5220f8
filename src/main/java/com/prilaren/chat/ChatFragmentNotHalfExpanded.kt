/*
 * Predicate that returns true for every bottom-sheet value except HalfExpanded; for example,
 * Expanded gives true.
 */
package com.prilaren.chat

import androidx.compose.material.ModalBottomSheetValue

internal object ChatFragmentNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue) = it != ModalBottomSheetValue.HalfExpanded
}
