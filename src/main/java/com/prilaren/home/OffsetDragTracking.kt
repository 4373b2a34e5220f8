/*
 * Turns drag gestures into a running offset: each drag delta is consumed and added to the shared X
 * and Y states, and any upward delta also hides the incomplete-profile warning.
 */
package com.prilaren.home

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.trackOffsetDrag(
    fragment: HomeFragment,
    offsetX: MutableState<Float>,
    offsetY: MutableState<Float>,
) {
    // Offsets add up across calls and are not reset here; for example, y deltas of -5 and then -3
    // leave offsetY 8 lower.
    detectDragGestures(
        onDrag = { change, offset ->
            change.consume()
            val (xAmount, yAmount) = offset
            if (yAmount > 0f) {
            } else if (yAmount < 0f) {
                // An upward drag hides the incomplete-profile warning
                fragment.homeViewModel.addProfileIncompleteWarningIsVisible(false)
            }
            offsetX.value = offsetX.value + offset.x
            offsetY.value = offsetY.value + offset.y
        },
    )
}
