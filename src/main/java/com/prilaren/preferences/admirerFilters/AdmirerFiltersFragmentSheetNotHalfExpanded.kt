/*
 * Predicate that returns false for HalfExpanded and true for every other modal sheet state.
 */
package com.prilaren.preferences.admirerFilters

import androidx.compose.material.ModalBottomSheetValue

internal val AdmirerFiltersFragmentSheetNotHalfExpanded: (ModalBottomSheetValue) -> Boolean = { sheetValue: ModalBottomSheetValue -> sheetValue != ModalBottomSheetValue.HalfExpanded }
