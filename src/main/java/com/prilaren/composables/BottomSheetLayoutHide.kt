/*
 * Suspends the calling coroutine while the given modal sheet state hides itself.
 */
package com.prilaren.composables

import androidx.compose.material.ModalBottomSheetState

suspend fun bottomSheetLayoutHide(modalSheetState: ModalBottomSheetState) {
  modalSheetState.hide()  // Hide modal
}
